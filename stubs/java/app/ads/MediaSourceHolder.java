// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// holder of a media source.
package app.ads;

public final class MediaSourceHolder {
}
