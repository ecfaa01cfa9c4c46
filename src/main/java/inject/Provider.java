package inject;

/** Supplies instances of {@code T}; provider.impl builds on it. */
public interface Provider<T> {
  T get();
}
