// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// check of an int value.
package app.ads;

public interface ValueVerifier {
    boolean isInRange(int value);
}
