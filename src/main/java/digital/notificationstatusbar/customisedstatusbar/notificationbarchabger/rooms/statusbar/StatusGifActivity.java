/*
 * Shows a single-column list of twelve gif items, a native ad card and, when the user leaves, an
 * interstitial. onCreate fills gifList, sets up a GifAdapter with prefs, looks up the ad views and
 * then calls loadAds. loadAds initialises the Mobile Ads SDK and builds an AdLoader whose native
 * callback inflates and fills small_ad_template. It also loads an interstitial into the
 * interstitialAd field, which onBackPressed reads, so the interstitial shows only after its load
 * has succeeded. The back button is wired to this activity's onClick, which forwards to
 * onBackPressed.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import a4.i0_2;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adviews.AdBodyView;
import adviews.AdCallToActionView;
import adviews.AdHeadlineBinder;
import adviews.AdIconView;
import adviews.AdStoreView;

import app.common.GifAdapter;
import app.common.GifItem;
import app.common.SpacingItemDecoration;
import app.common.StatusBarPrefs;

import com.google.android.gms.ads.nativead.NativeAdView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.im;
import app.ads.jf;
import app.ads.qh;
import app.ads.ve;
import app.ads.we;

public class StatusGifActivity extends AppCompatActivity implements View.OnClickListener {
    public StatusBarPrefs prefs;
    public StatusGifActivity activity;
    public ArrayList<GifItem> gifList = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView gifRecyclerView;

    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;
    public RelativeLayout adsBottomLayout;
    /**
     * Stays null until the interstitial load succeeds and is reset to null when the load fails.
     */
    public InterstitialAd interstitialAd;

    /**
     * Must run after the ad views are looked up, because the native callback writes to
     * adsBottomLayout, nativeAdCard and nativeAdContainer. Unlike the other two screens, it builds
     * the native loader through AdLoader.Builder and reaches the builder's field b only to set
     * options.
     */
    public final void loadAds() {
        // The completion listener is empty, so nothing waits for initialisation and both loads
        // below start right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        AdLoader.Builder builder = new AdLoader.Builder(this, SplashActivity.nativeAdUnitId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The card and its bottom layout are made visible only here, once an ad has
                // arrived.
                adsBottomLayout.setVisibility(View.VISIBLE);
                nativeAdCard.setVisibility(View.VISIBLE);

                // Inflated without a parent; the view is attached to nativeAdContainer at the end
                // of this callback.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.small_ad_template, null);

                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                // When AdHeadlineBinder.bind returns null, the body view is hidden; otherwise
                // AdBodyView.show makes it visible, and its returned view gets the body text.
                if (AdHeadlineBinder.bind(nativeAd, (TextView) adView.getHeadlineView()) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdBodyView.show(adView, View.VISIBLE)).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) AdCallToActionView.show(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
                }

                // The icon is read through field c of im; when it is null, the icon view is set to
                // GONE and frees its space, while other missing assets use INVISIBLE and keep
                // theirs.
                im nativeAdImpl = (im) nativeAd;
                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    AdIconView.setIcon((ImageView) adView.getIconView(), nativeAdImpl.c.b, adView, View.VISIBLE);
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) AdStoreView.show(adView, View.VISIBLE)).setText(nativeAd.getStore());
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // setNativeAd comes after every asset view is registered and filled.
                adView.setNativeAd(nativeAd);
                // Clearing first means a later ad replaces the previous one instead of stacking
                // under it.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            }
        });

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);

        try {
            builder.b.Q1(new qh(
                    4,
                    false,
                    -1,
                    false,
                    1,
                    new jf(videoOptions),
                    false,
                    0
            ));
        } catch (RemoteException e) {
            i0_2.k("Failed to specify native ad options", e);
        }

        // The AdListener overrides nothing, so a failed native load leaves the ad views untouched.
        builder.withAdListener(new AdListener() {
        });

        AdLoader adLoader = builder.build();
        ve requestBuilder = new ve();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final we adRequest = new we(requestBuilder);

        try {
            // A RemoteException here is logged, and the interstitial load below still runs.
            adLoader.c.J3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            i0_2.h("Failed to load ad.", e);
        }

        AdRequest.Builder builder2 = new AdRequest.Builder();
        // A plain request used only for the interstitial, separate from the native request above.
        final AdRequest config = new AdRequest(builder2);

        // Activity.runOnUiThread runs the task immediately when called on the UI thread, as it is
        // from onCreate, and posts it otherwise.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                InterstitialAd.load(StatusGifActivity.this, SplashActivity.interstitialAdUnitId, config, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        // The full-screen callback is built from a LoadedAction of a new
                        // AdLoadCallback, which links back to this activity.
                        loadedAd.setFullScreenContentCallback(new GifAdLoadedListener(new AdLoadCallback(StatusGifActivity.this).new LoadedAction()));
                    }
                });
            }
        });

    }

    /** Holds the activity for the interstitial's load callback. */
    public static class AdLoadCallback {
        public final StatusGifActivity activity;

        public AdLoadCallback(StatusGifActivity activity) {
            this.activity = activity;
        }

        /** Leads the interstitial's dismiss callback back to the activity. */
        public class LoadedAction {
            public final AdLoadCallback parent = AdLoadCallback.this;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial shows only if one finished loading; otherwise back only leaves the
        // screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_status_gif);
        activity = this;
        prefs = new StatusBarPrefs(activity);
        gifRecyclerView = findViewById(R.id.rcv_gifs);
        backButton = findViewById(R.id.iv_back);

        // Twelve items, ids 1 to 12 paired with names gif1 to gif12; the frame screen instead
        // numbers its entries from 0.
        gifList.add(new GifItem(1, "gif1"));
        gifList.add(new GifItem(2, "gif2"));
        gifList.add(new GifItem(3, "gif3"));
        gifList.add(new GifItem(4, "gif4"));
        gifList.add(new GifItem(5, "gif5"));
        gifList.add(new GifItem(6, "gif6"));
        gifList.add(new GifItem(7, "gif7"));
        gifList.add(new GifItem(8, "gif8"));
        gifList.add(new GifItem(9, "gif9"));
        gifList.add(new GifItem(10, "gif10"));
        gifList.add(new GifItem(11, "gif11"));
        gifList.add(new GifItem(12, "gif12"));

        // Same single-column layout and spacing as the frame list.
        gifRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        gifRecyclerView.addItemDecoration(new SpacingItemDecoration(1, 16, true));
        // Unlike the frame screen, no selection listener is passed, and onResume does not rebind
        // the list.
        GifAdapter gifAdapter = new GifAdapter(activity, gifList, prefs);
        gifRecyclerView.setAdapter(gifAdapter);
        // Handled in onClick below, whose only case is R.id.iv_back.
        backButton.setOnClickListener(this);

        adsBottomLayout = findViewById(R.id.rl_ads_bottom);

        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Called last, after the ad views are set, because its callbacks write into them.
        loadAds();

    }

    @Override
    public void onDestroy() {
        // Only calls super; the ad views and interstitialAd are not released here.
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }}
