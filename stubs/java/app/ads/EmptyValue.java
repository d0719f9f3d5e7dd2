// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// empty value built from an int.
package app.ads;

public final class EmptyValue {
    public final int value;

    public EmptyValue(int value) {
        this.value = value;
    }
}
