/*
 * Fills the small native ad template when an ad finishes loading and shows it in the frame
 * activity. It makes the activity's ad areas visible, inflates the layout and registers each asset
 * view with the NativeAdView. It fills or hides each asset by whether the ad supplies it, binds
 * the ad, and then replaces whatever the container held.
 */
package app.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;

import app.ads.im;

public class FrameNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final SatusbarFrameActivity activity;


    public FrameNativeAdLoader(SatusbarFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        activity.adsBottomLayout.setVisibility(View.VISIBLE);
        activity.nativeAdCard.setVisibility(View.VISIBLE);

        // Inflated with a null parent because it is added to the container by hand at the end. The
        // cast requires the template's root view to be a NativeAdView.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_ad_template, null);

        // The asset views are registered before setNativeAd, so the SDK knows which views show
        // which asset when the ad is bound.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing text asset is made INVISIBLE rather than GONE, so its slot in the template
        // keeps its space. Only the icon below uses GONE.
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

        // The ad is cast to im. When its c field is null the icon view is removed from the layout;
        // otherwise c.b is set as the icon drawable.
        im adImpl = (im) nativeAd;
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Clearing first makes each newly loaded ad replace the previous one instead of stacking
        // beside it.
        activity.nativeAdContainer.removeAllViews();

        // Place the ad in the app.
        activity.nativeAdContainer.addView(adView);

    }
}
