package threading;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} that wraps calls to an instance of {@link
 * java.util.concurrent.Executors#defaultThreadFactory} and gives every thread it creates
 * the name passed to the constructor.
 */
public class NamedThreadFactory implements ThreadFactory {
  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  private final String threadName;

  /** @param threadName the name for threads created by this factory. */
  public NamedThreadFactory(String threadName) {
    Preconditions.checkNotNull(threadName, "Name must not be null");
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // Thread group, normal priority and non-daemon status come from the default factory. Only its
    // numbered name is replaced below.
    Thread thread = defaultFactory.newThread(new WrappedRunnable(runnable, 0));
    // All threads from this factory share one name.
    thread.setName(threadName);
    return thread;
  }
}
