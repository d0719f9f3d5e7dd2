/*
 * Loads an ad of the given type for an ad unit, as a future result.
 */
package app.ads;

public interface AdLoader<AdT> {
    AdFuture<AdT> loadAd(int type, String adUnitId);
}
