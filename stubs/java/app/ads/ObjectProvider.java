// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// provider of an object; implementers give provide() or get().
package app.ads;

public interface ObjectProvider {
    default Object provide() {
        return get();
    }

    default Object get() {
        return provide();
    }
}
