/*
 * JUnit tests of LazySingleton and CombinedSetProvider. They count delegate calls through counting
 * providers, which check laziness, caching (of null as well), resolution of providers added before
 * and after the first get, and a concurrent get made while resolution is under way.
 */
package provider.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import inject.Provider;

import org.junit.Test;

public class ProvidersTest {
    /**
     * Wraps a fixed value in a provider that increments calls on every get, so tests can tell how
     * often a delegate ran.
     */
    private static Provider<String> counting(String value, AtomicInteger calls) {
        return () -> {
            calls.incrementAndGet();
            return value;
        };
    }

    @Test
    public void lazySingletonCallsItsDelegateOnceAndCachesNullToo() {
        AtomicInteger calls = new AtomicInteger();
        LazySingleton<String> value = new LazySingleton<>(counting("a", calls));
        assertEquals("a", value.get());
        assertEquals("a", value.get());
        assertEquals(1, calls.get());

        AtomicInteger nullCalls = new AtomicInteger();
        // A delegate returning null is still called only once; null is cached like any other
        // value.
        LazySingleton<String> empty = new LazySingleton<>(counting(null, nullCalls));
        assertNull(empty.get());
        assertNull(empty.get());
        assertEquals(1, nullCalls.get());
    }

    @Test
    public void combinedSetResolvesEveryDelegateOnceAndTakesProvidersAddedBeforeAndAfter() {
        AtomicInteger calls = new AtomicInteger();
        CombinedSetProvider<String> combined = new CombinedSetProvider<>(Arrays.asList(counting("a", calls), counting("b", calls)));
        combined.addProvider(counting("c", calls));
        // Adding providers resolves nothing until the first get.
        assertEquals(0, calls.get());
        Set<String> values = combined.get();
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), values);
        // Three calls after two gets show each delegate ran once and the second get reused the
        // set.
        combined.get();
        assertEquals(3, calls.get());
        combined.addProvider(counting("d", calls));
        // A provider added after resolution runs at once, and "d" shows up in the set returned
        // earlier, so that set reflects later additions.
        assertEquals(4, calls.get());
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c", "d")), values);
    }

    @Test
    public void aSecondCallerDuringResolutionGetsEveryDelegatesValue() throws Exception {
        CountDownLatch resolving = new CountDownLatch(1);
        Provider<String> slow = () -> {
            resolving.countDown();
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return "slow";
        };
        CombinedSetProvider<String> combined = new CombinedSetProvider<>(Arrays.asList(slow, () -> "fast"));
        Thread first = new Thread(combined::get);
        first.start();
        // The latch releases only once the first thread is inside the slow delegate. The second
        // get therefore starts during resolution, and it must still wait for and include "slow".
        resolving.await();
        assertEquals(new HashSet<>(Arrays.asList("slow", "fast")), new HashSet<>(combined.get()));
        first.join();
    }
}
