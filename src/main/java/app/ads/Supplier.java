/*
 * Generic source that returns a value of type T on request.
 */
package app.ads;

public interface Supplier<T> {
    T get();
}
