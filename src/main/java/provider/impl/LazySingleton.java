/*
 * Wraps a Provider so that the delegate's get runs at most once. Double-checked locking on
 * volatile fields caches the result for every later caller.
 */
package provider.impl;

import inject.Provider;

public class LazySingleton<T> implements Provider<T> {

  /**
   * A sentinel distinct from any delegate result, so a null result is cached as well.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  private volatile Object value = UNINITIALIZED;

  public LazySingleton(Provider<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    Object originalValue = value;
    if (originalValue == UNINITIALIZED) {
      synchronized (this) {
        originalValue = value;
        if (originalValue == UNINITIALIZED) {
          value = originalValue = delegate.get();
          // The delegate is no longer needed once the value is known
          delegate = null;
        }
      }
    }
    return (T) originalValue;
  }
}
