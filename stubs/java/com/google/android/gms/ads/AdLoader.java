// Stand-in for the Google Mobile Ads SDK's native ad loader and its builder.
// The fields are read by the project: c.J3(a.a(b, request)) loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.z6_2;

import app.ads.ce;
import app.ads.jm;
import app.ads.ne;
import app.ads.ud;

/**
 * This stub has no loadAd(AdRequest), unlike the SDK's AdLoader, whose loadAd starts the request.
 */
public class AdLoader {
    public final ce a;
    public final Context b;
    public final h9_2 c;

    public AdLoader(Context context, h9_2 loader, ce requestFactory) {
        this.b = context;
        this.c = loader;
        this.a = requestFactory;
    }

    public static class Builder {
        public final Context a;
        public final q7_2 b;

        public Builder(Context context, String adUnitId) {
            this.a = context;
            this.b = (q7_2) new z6_2(ne.f.b, context, adUnitId, new uc()).d(context, false);
        }

        /** Native ads loaded by this loader are handed to the listener. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            try {
                b.Y2(new jm(listener));
            } catch (RemoteException e) {
                a4.i0_2.k("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                b.x3(new ud(listener));
            } catch (RemoteException e) {
                a4.i0_2.k("Failed to set AdListener.", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(a, b.a(), ce.a);
            } catch (RemoteException e) {
                a4.i0_2.h("Failed to build AdLoader.", e);
                return new AdLoader(a, new h9_2(new i9_2()), ce.a);
            }
        }
    }
}
