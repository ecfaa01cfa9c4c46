/*
 * Robolectric tests of NamedThreadFactory: each new thread carries the given name and runs the
 * given runnable, and a null name is refused when the factory is constructed.
 */
package threading;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {
    @Test
    public void threadsCarryTheNameAndRunTheRunnable() throws Exception {
        AtomicReference<String> ranOn = new AtomicReference<>();
        Thread thread = new NamedThreadFactory("worker").newThread(() -> ranOn.set(Thread.currentThread().getName()));
        assertEquals("worker", thread.getName());
        thread.start();
        thread.join();
        assertEquals("worker", ranOn.get());
    }

    @Test(expected = NullPointerException.class)
    public void aNullNameIsRefused() {
        // The NullPointerException comes from the constructor, before any thread is made.
        new NamedThreadFactory(null);
    }
}
