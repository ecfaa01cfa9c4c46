package provider.impl;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

/** Class which delegates to a set of delegate {@link Provider}'s. */
class CombinedSetProvider<T> implements Provider<Set<T>> {

  /** This is non-{@code null} only if all delegates have been resolved. */
  private volatile Set<T> values = null;

  /** Set of delegates, this is {@code null} after all delegates are resolved. */
  private volatile Set<Provider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());

  CombinedSetProvider(Collection<Provider<T>> providers) {
    this.providers.addAll(providers);
  }

  static CombinedSetProvider<?> fromCollection(Collection<Provider<?>> providers) {
    return new CombinedSetProvider<>((Set<Provider<Object>>) (Set<?>) providers);
  }

  /**
   * Resolve all delegate {@link Provider}'s and update {@link #values} and clear {@link #providers}
   * afterwards. After this function returns {@link #values} must be non-{@code null} and {@link
   * #providers} must be {@code null}.
   */
  private synchronized void resolveAll() {
    Set<T> resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
    for(Provider<T> provider:this.providers){
      resolved.add(provider.get());
    }
    values = resolved;
    providers = null;
  }

  /**
   * Add a new {@link Provider} even after the values have been resolved. This is a safe operation
   * as long as {@code provider} is non-{@code null}
   */
  synchronized void addProvider(Provider<T> provider) {
    // Before resolution the provider is queued. Afterwards it is resolved at once and its value is
    // added to the live set.
    if (values == null) {
      providers.add(provider);
    } else {
      values.add(provider.get());
    }
  }

  @Override
  public Set<T> get() {
    // The first call resolves every delegate under the lock and then publishes the filled set.
    // Later calls skip the lock once values is set.
    if (values == null) {
      synchronized (this) {
        if (values == null) {
          resolveAll();
        }
      }
    }
    // The view is read-only but backed by the live set, so values added later through addProvider
    // show through.
    return Collections.unmodifiableSet(values);
  }
}
