/*
 * Fills the large native ad template, which includes a media view, when an ad loads and shows it
 * in the main activity. It reveals the activity's ad areas, registers the asset views and fills or
 * hides each asset by whether the ad supplies it. It then binds the media content and the ad,
 * attaches a video lifecycle callback and swaps the result into the placeholder.
 */
package app.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;

import app.ads.im;

public class MainNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final StatusBarMainActivity activity;


    public MainNativeAdLoader(StatusBarMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {

        activity.adsBottomLayout.setVisibility(View.VISIBLE);

        activity.nativeAdCard.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.large_ad_template, null);

        // The media view is registered with the NativeAdView and also kept in a local, so its
        // content can be set after the text assets.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // A missing body, call-to-action or store keeps its space as INVISIBLE, while a missing
        // icon is GONE.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        // When the im cast's c field is null the icon view is dropped from the layout; otherwise
        // c.b supplies the drawable.
        im adImpl = (im) ad;
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        // Gives the media view the ad's image or video before the ad is bound to the view.
        mediaView.setMediaContent(ad.getMediaContent());

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(ad);

        // Register a callback on the ad's media content.
        ad.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new MainVideoCallback(activity));

        // Clearing the placeholder first makes a newly loaded ad replace the previous one rather
        // than sit beside it.
        activity.adPlaceholder.removeAllViews();
        // Place the ad in the app.
        activity.adPlaceholder.addView(adView);

    }
}
