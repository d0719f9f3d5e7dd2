// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (shrunk name ud).
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class ud {
    public final AdListener a;

    public ud(AdListener listener) {
        this.a = listener;
    }
}
