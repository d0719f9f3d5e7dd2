// Stand-in for the Google Mobile Ads SDK's native ad loader (shrunk name h9_2). J3 answers the request
// at once with the plain test ad, handed to the native-ad listener if one was set.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.im;
import app.ads.we;

public class h9_2 {
    public final i9_2 source;

    public h9_2(i9_2 source) {
        this.source = source;
    }

    public void J3(we request) throws RemoteException {
        if (source.nativeListener != null) {
            source.nativeListener.a.onNativeAdLoaded(im.testAd());
        }
    }
}
