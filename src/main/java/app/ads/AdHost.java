/*
 * Interface for an ad view host that combines AdComponent and AdLifecycle. It declares setters and
 * getters for the ad's listener, its named assets, its size and orientation, its load and
 * visibility state, and its surrounding Android context. It also gives access to the ad's
 * renderer, timer, tracker, URL and unit id.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import timing.AdTimer;

public interface AdHost extends AdComponent, AdLifecycle {
    void setAdListener(com.google.android.gms.internal.ads.qh listener);

    /**
     * Handlers are stored under a name and read back by the same name through getAsset.
     */
    void registerAsset(String name, com.google.android.gms.internal.ads.hh handler);

    void setOrientation(int orientation);

    void setHeight(int height);

    void refreshAd();

    int getAdWidth();

    int getAdHeight();

    int getMeasuredAdHeight();

    /**
     * Reports whether a load succeeded, together with the time it happened.
     */
    void notifyLoad(boolean success, long timestamp);

    int getVisibilityState();

    Context getContext();

    void setSessionState(int state);

    int getScrollOffset();

    com.google.android.gms.internal.ads.q9 getAdSettings();

    com.google.android.gms.internal.ads.r9 getAdConfig();

    AdConfig getAdInfo();

    AdRenderer getAdWebView();

    AdTimer getTimer();

    void setDisplayState(int state);

    Activity getActivity();

    com.google.android.gms.internal.ads.qh getAdListener();

    com.google.android.gms.internal.ads.hh getAsset(String name);

    AdEventSink getAdTracker();

    String getAdUrl();

    void setBackgroundColor(int color);

    void releaseAd();

    String getAdUnitId();

    void setMuted(boolean muted);
}
