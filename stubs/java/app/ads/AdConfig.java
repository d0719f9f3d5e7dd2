// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// ad configuration read from a parcel by AdConfigCreator.
package app.ads;

public final class AdConfig {
    public final String text;
    public final int first;
    public final int second;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public AdConfig(String text, int first, int second, boolean firstFlag, boolean secondFlag) {
        this.text = text;
        this.first = first;
        this.second = second;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
