// Stand-in for the Google Mobile Ads SDK's native ad implementation (shrunk name im): the one plain
// test ad the stand-in answers every request with. Text assets only; c (the icon) is null.
package app.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public class im extends NativeAd {
    /** The icon image; b is its drawable. */
    public final Icon c;
    private final String headline, body, callToAction, advertiser, store;
    private final MediaContent mediaContent = new MediaContent();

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
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public String getStore() {
        return store;
    }

    public static final class Icon {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }
    }
}
