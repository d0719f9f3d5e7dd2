// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// ad renderer (web view) marker.
package app.ads;

public interface AdRenderer {
}
