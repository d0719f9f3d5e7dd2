// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// holder of one value.
package app.ads;

public final class ValueHolder {
    public com.google.android.gms.internal.ads.hi value;
}
