// Stand-in for the Google Mobile Ads SDK's ad loader builder (shrunk name q7_2): Y2 native-ad
// listener, Q1 native ad options, x3 ad listener, a() builds the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.jm;
import app.ads.qh;
import app.ads.ud;

public class q7_2 extends i9_2 {
    public final String adUnitId;

    public q7_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Y2(jm listener) throws RemoteException {
        nativeListener = listener;
    }

    public void Q1(qh nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    public void x3(ud listener) throws RemoteException {
        adListener = listener;
    }

    public h9_2 a() throws RemoteException {
        return new h9_2(this);
    }
}
