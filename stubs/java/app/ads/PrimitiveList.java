// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// marker of lists of primitive values.
package app.ads;

public interface PrimitiveList {
}
