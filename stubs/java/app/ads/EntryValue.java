// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// entry value built from an int.
package app.ads;

public final class EntryValue {
    public final int value;

    public EntryValue(int value) {
        this.value = value;
    }
}
