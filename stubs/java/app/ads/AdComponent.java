// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// ad component marker.
package app.ads;

public interface AdComponent {
}
