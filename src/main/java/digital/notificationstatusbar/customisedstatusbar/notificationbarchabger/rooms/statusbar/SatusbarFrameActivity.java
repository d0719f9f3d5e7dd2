/*
 * Shows a single-column list of eleven frame entries with a native ad below it. onCreate builds
 * frameList and hands it, with prefs and a FrameSelectListener, to a FrameAdapter. It then
 * initialises the Mobile Ads SDK and drives the ad load step by step through a loader builder:
 * native listener, options, ad listener, build, request. onResume rebinds the list whenever the
 * screen returns, and onDestroy dismisses the dialog field if it is set.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import a4.i0_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.BackButtonListener;
import app.common.EntryHelper;
import app.common.FrameActivityCallback;
import app.common.FrameAdCallback;
import app.common.FrameNativeAdLoader;
import app.common.ListEntry;
import app.common.SpacingItemDecoration;
import app.common.StatusBarPrefs;

import app.ads.ce;
import app.ads.jf;
import app.ads.jm;
import app.ads.me;
import app.ads.ne;
import app.ads.qh;
import app.ads.ud;
import app.ads.ve;
import app.ads.we;

import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.z6_2;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;

public class SatusbarFrameActivity extends AppCompatActivity {

    public StatusBarPrefs prefs;
    public SatusbarFrameActivity activity;
    public Context context;
    /**
     * Filled in onCreate with eleven entries before the adapter is created from it.
     */
    public ArrayList<ListEntry> frameList = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView frameRecyclerView;
    public Dialog dialog;
    public FrameAdapter frameAdapter;

    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;
    public RelativeLayout adsBottomLayout;

    @Override
    public void onBackPressed() {
        // Back only calls super.onBackPressed(); this screen does not call finish() itself.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_satusbar_frame);
        activity = this;
        context = this;
        prefs = new StatusBarPrefs(activity);
        backButton = findViewById(R.id.iv_back);
        frameRecyclerView = findViewById(R.id.rcv_frames);

        // Eleven entries, indices 0 to 10 paired with names frame1 to frame11, so index n carries
        // name frame(n+1); the gif screen instead numbers its items from 1.
        EntryHelper.addEntry(0, "frame1", frameList);
        EntryHelper.addEntry(1, "frame2", frameList);
        EntryHelper.addEntry(2, "frame3", frameList);
        EntryHelper.addEntry(3, "frame4", frameList);
        EntryHelper.addEntry(4, "frame5", frameList);
        EntryHelper.addEntry(5, "frame6", frameList);
        EntryHelper.addEntry(6, "frame7", frameList);
        EntryHelper.addEntry(7, "frame8", frameList);
        EntryHelper.addEntry(8, "frame9", frameList);
        EntryHelper.addEntry(9, "frame10", frameList);
        EntryHelper.addEntry(10, "frame11", frameList);

        // A GridLayoutManager with span count 1 lays the rows out as a single column.
        frameRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        frameRecyclerView.addItemDecoration(new SpacingItemDecoration(1, 16, true));
        // The adapter gets both the stored settings and a FrameSelectListener bound to this
        // activity.
        frameAdapter = new FrameAdapter(activity, frameList, prefs, new FrameSelectListener(this));
        frameAdapter.notifyDataSetChanged();
        frameRecyclerView.setAdapter(frameAdapter);
        backButton.setOnClickListener(new BackButtonListener(this));

        // Initialize ad views
        adsBottomLayout = findViewById(R.id.rl_ads_bottom);
        // The ad views are looked up before the load starts, so they are already set by the time
        // any callback given this activity runs, since the ad load completes asynchronously.
        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new FrameActivityCallback(this));

        // Load native ad
        String adUnitId = SplashActivity.nativeAdUnitId;
        // Fails fast on a null context before any loader object is built; here the context is this
        // activity, whereas the main screen uses its application context.
        utils.ObjectUtils.checkNotNull(this, "context cannot be null");
        me clientApi = ne.f.b;
        uc adapterCreator = new uc();
        // Each later step calls into this builder; a RemoteException at any step is logged and
        // only that step is skipped, so the load is still attempted with whatever was configured.
        q7_2 loaderBuilder = new z6_2(clientApi, this, adUnitId, adapterCreator).d(this, false);
        FrameNativeAdLoader nativeAdListener = new FrameNativeAdLoader(this);
        try {
            loaderBuilder.Y2(new jm(nativeAdListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Clearing startMuted lets video in the native ad play with sound.
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.Q1(new qh(4, false, -1, false, 1, new jf(videoOptions), false, 0));
        } catch (RemoteException e) {
            i0_2.k("Failed to specify native ad options", e);
        }
        FrameAdCallback adListener = new FrameAdCallback(this);
        try {
            loaderBuilder.x3(new ud(adListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building throws, the fallback below wraps a new i9_2 in h9_2, so adLoader is
            // never null when the load call is reached.
            adLoader = new AdLoader(this, loaderBuilder.a(), ce.a);
        } catch (RemoteException e) {
            i0_2.h("Failed to build AdLoader.", e);
            i9_2 emptyLoader = new i9_2();
            adLoader = new AdLoader(this, new h9_2(emptyLoader), ce.a);
        }
        ve requestBuilder = new ve();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        we adRequest = new we(requestBuilder);
        try {
            // Starts the request; results arrive later through the listeners registered above, and
            // a RemoteException here is only logged and leaves the ad views as they were.
            adLoader.c.J3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            i0_2.h("Failed to load ad.", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate always runs before onResume and sets frameAdapter, so it is non-null here;
        // every row is rebound each time the screen returns to the foreground, including right
        // after the first onCreate.
        frameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only if something assigned it; dismissing it during destruction
        // keeps a still-showing dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
