// Stand-in for the Google Mobile Ads SDK's native-ad listener wrapper (shrunk name jm).
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class jm {
    public final NativeAd.OnNativeAdLoadedListener a;

    public jm(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
