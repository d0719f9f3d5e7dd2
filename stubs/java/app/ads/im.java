// Stand-in for the Google Mobile Ads SDK's native ad implementation (shrunk name im): the one plain
// test ad the stand-in answers every request with. Text assets only; c (the icon) is null.
package app.ads;

import android.graphics.drawable.Drawable;

public class im extends f4.b_2 {
    /** The icon image; b is its drawable. */
    public final Icon c;
    private final String headline, body, callToAction, advertiser, store;
    private final af mediaContent = new af();

    public im(String headline, String body, String callToAction, String advertiser, String store, Icon icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.store = store;
        this.c = icon;
    }

    /** The test ad. */
    public static im testAd() {
        return new im("Test Ad", "This is a test ad.", "Open", "Test Advertiser", "Test Store", null);
    }

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public af e() {
        return mediaContent;
    }

    @Override
    public String f() {
        return store;
    }

    public static final class Icon {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }
    }
}
