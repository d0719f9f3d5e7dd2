/*
 * Handles a loaded native ad for the permissions screen. It shows the ad area and inflates the
 * small template, then registers and fills each asset view, hiding any view whose asset is
 * missing. Last, it binds the ad and puts the view into the activity's container in place of
 * whatever was there.
 */
package listeners;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;

import app.ads.im;

/**
 * Fills the small native ad layout in the permissions screen and swaps it into the activity's ad
 * container.
 */
public class PermissionsNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainPermissionsActivity activity;

    public PermissionsNativeAdLoadedListener(MainPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Both the bottom layout and the card are shown before any asset is checked, so the ad
        // area appears even when most assets are null.
        activity.bottomAdLayout.setVisibility(View.VISIBLE);
        activity.nativeAdCard.setVisibility(View.VISIBLE);

        // Inflated with no parent; the view is attached only at the end, after every asset is
        // bound.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_ad_template, null);

        // Each asset view is registered with the NativeAdView so that setNativeAd below can tie
        // the ad to these views; the getXxxView calls that follow depend on these registrations.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A null asset is set to INVISIBLE, which keeps the view's space, so the template's layout
        // does not shift.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon uses GONE, so its space is removed.
        im adImpl = (im) nativeAd;
        // The icon is read through the im cast rather than through the NativeAd interface; a null
        // there removes the icon view entirely.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        // Clearing first means a later load replaces the previous ad instead of stacking a second
        // one.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
