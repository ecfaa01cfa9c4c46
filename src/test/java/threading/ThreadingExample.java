/*
 * Prints the name of a thread made by NamedThreadFactory, then the name seen from inside the
 * running thread. Both read "aarti-worker".
 */
package threading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Example: threads made by NamedThreadFactory. */
@RunWith(RobolectricTestRunner.class)
public class ThreadingExample {
    @Test
    public void run() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory("aarti-worker");
        Thread thread = factory.newThread(() -> System.out.println("running on " + Thread.currentThread().getName()));
        System.out.println("newThread(...).getName() = " + thread.getName());
        thread.start();
        // join waits until the thread has printed, so the output finishes before the test ends.
        thread.join();
    }
}
