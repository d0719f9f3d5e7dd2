// Stand-in for the Google Mobile Ads SDK's ad loader builder factory (shrunk name z6_2): d() makes the
// builder (q7_2) for the ad unit.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.me;

public final class z6_2 {
    public final me clientApi;
    public final Context context;
    public final String adUnitId;
    public final uc adapterCreator;

    public z6_2(me clientApi, Context context, String adUnitId, uc adapterCreator) {
        this.clientApi = clientApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public q7_2 d(Context context, boolean remote) {
        return new q7_2(adUnitId);
    }
}
