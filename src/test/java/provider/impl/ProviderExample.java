/*
 * Prints how LazySingleton calls its delegate only on the first get, and how CombinedSetProvider
 * gathers the values of its providers into one set, including a provider added after the first
 * get.
 */
package provider.impl;

import java.util.Arrays;

import inject.Provider;

import org.junit.Test;

/** Example: a lazy singleton and a combined set of providers. */
public class ProviderExample {
    @Test
    public void run() {
        LazySingleton<String> greeting = new LazySingleton<>(() -> {
            System.out.println("  (delegate called)");
            return "Jai Laxmi";
        });
        // The "(delegate called)" line appears once; the second get returns the cached value.
        System.out.println("LazySingleton.get() = " + greeting.get());
        System.out.println("LazySingleton.get() again = " + greeting.get());
        Provider<String> lamp = () -> "lamp";
        Provider<String> bell = () -> "bell";
        CombinedSetProvider<String> set = new CombinedSetProvider<>(Arrays.asList(lamp, bell));
        System.out.println("CombinedSetProvider.get() = " + set.get());
        // The provider added after a get is resolved at once, so the next get includes its value.
        set.addProvider(() -> "shankh");
        System.out.println("after addProvider(shankh) = " + set.get());
    }
}
