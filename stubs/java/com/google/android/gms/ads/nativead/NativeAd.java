// Stand-in for the Google Mobile Ads SDK's native ad: a() advertiser, b() body, c() call to action,
// d() headline, e() media content, f() store; null when the ad lacks that asset.
package com.google.android.gms.ads.nativead;

import app.ads.af;

public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract af e();

    public abstract String f();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
