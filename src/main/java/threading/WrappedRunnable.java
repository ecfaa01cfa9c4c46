package threading;

import android.os.Process;

/** Runs a runnable on a thread that first takes the given android.os.Process priority (0 is the default). */
class WrappedRunnable implements Runnable {
  private final Runnable runnable;
  private final int priority;

  WrappedRunnable(Runnable runnable, int priority) {
    this.runnable = runnable;
    this.priority = priority;
  }

  @Override
  public void run() {
    Process.setThreadPriority(priority);
    runnable.run();
  }
}
