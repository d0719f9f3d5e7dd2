// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// provider of an object.
package app.ads;

public interface ObjectProvider {
    Object provide();
}
