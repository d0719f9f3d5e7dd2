/*
 * Draws two overlay windows across the top of the screen: a thin strip holding an open button, and
 * a control panel with a quick settings pager over a chosen background. On Android O and later,
 * onCreate first puts the service in the foreground. It then inflates both views, picks the
 * background from the "ImagePref" preferences and, when "enable_control" is on, adds both windows
 * and wires the touches that slide the panel in and out. The static instance and controlBarView
 * fields hold the live service and panel between onCreate and onDestroy. onDestroy takes the
 * windows down and unregisters the screen-state receiver.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import quicksettings.QuickSettingsPagerAdapter;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import helper.PrefsHelper;
import helper.StateReceiverHelper;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.util.Rounded;

public class NotificationService extends Service {
    public RelativeLayout controlsLayout;
    public LayoutInflater layoutInflater;
    /**
     * Panel view. It is added as a hidden WRAP_CONTENT-height window and reset to null in
     * onDestroy.
     */
    public static View controlBarView;
    public View openBarView;
    public SharedPreferences prefs;
    public ViewPager viewPager;
    public Rounded roundImage;
    public LinearLayout closeButton;
    public PrefsHelper settings;
    public ImageView backgroundImage, openButton;
    public WindowManager windowManager;
    public RelativeLayout openControlLayout;
    /**
     * Set at the start of onCreate and cleared in onDestroy, so it is null before the first create
     * and after the service is destroyed.
     */
    public static NotificationService instance;
    public StateReceiverHelper receiverHelper;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // On Android O and later, a notification needs an existing channel, so the channel is
        // created before the notification that startForeground shows under id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "Channel human readable title", importance);
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            // The channel id must match the one created above, or the notification has no channel
            // to post to.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(instance, "my_channel_01");
            mBuilder.setContentTitle("");
            mBuilder.setContentText("");
            // A foreground notification needs a valid small icon.
            mBuilder.setSmallIcon(R.drawable.notification_bar_icon);
            final int NOTIFICATION_ID = 1;
            Notification n = mBuilder.build();
            startForeground(NOTIFICATION_ID, n);
        }
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        openBarView = layoutInflater.inflate(R.layout.notification_bar_open, null, true);
        openControlLayout = openBarView.findViewById(R.id.openControlCenter);
        openButton = openBarView.findViewById(R.id.btnOpen);
        settings = new PrefsHelper(getApplicationContext());
        controlBarView = layoutInflater.inflate(R.layout.control_notification_bar, null, true);
        backgroundImage = controlBarView.findViewById(R.id.imgBg);
        // This file holds the background choice: "ImagePath", "Gif", "pos" and "ImageType" are
        // read below.
        prefs = getApplicationContext().getSharedPreferences("ImagePref", Context.MODE_PRIVATE);
        roundImage = controlBarView.findViewById(R.id.roundImage);
        // Rounds only the bottom two corners of the panel image, by 28 each.
        roundImage.setBottomLeftCornerRadius(28);
        roundImage.setBottomRightCornerRadius(28);
        viewPager = controlBarView.findViewById(R.id.viewPager);
        controlsLayout = controlBarView.findViewById(R.id.layoutControls);
        // A missing "enable_control" key counts as true, so the open button shows until the
        // setting is turned off.
        if (settings.getBoolean("enable_control", true)) {
            openButton.setVisibility(View.VISIBLE);
        } else {
            openButton.setVisibility(View.GONE);
        }
        QuickSettingsPagerAdapter pagerAdapter = new QuickSettingsPagerAdapter(getApplicationContext());


        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        closeButton = controlBarView.findViewById(R.id.btnClose);

        // Fades the close button from 0 to 1 alpha in 100 ms after a 20 ms offset, then reverses
        // forever. Each in-and-out cycle takes about 200 ms, so the button blinks for as long as
        // it is shown.
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(100);
        alphaAnim.setStartOffset(20);
        alphaAnim.setRepeatMode(Animation.REVERSE);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        closeButton.startAnimation(alphaAnim);
        String imgPath = prefs.getString("ImagePath", null);
        String gifPath = prefs.getString("Gif", null);
        int pos = prefs.getInt("pos", 0);
        int imageType = prefs.getInt("ImageType", 0);
        // With no "Gif" key, ImageType picks the source: 1 parses imgPath as a URI, 2 decodes it
        // as a file path, and any other value, including the default 0, uses the bundled
        // wallpaper_5. A "Gif" value other than "gif" leaves the image from the layout in place.
        if (gifPath == null) {
            if (imageType == 1) {
                backgroundImage.setImageURI(Uri.parse(imgPath));
            } else if (imageType == 2) {
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                backgroundImage.setImageBitmap(bitmap);
            } else {
                backgroundImage.setImageResource(R.drawable.wallpaper_5);
            }

        } else if (gifPath.equals("gif")) {
            // The GIF is chosen by index: for example, pos 3 gives "gif_3.gif" from the app's
            // assets folder.
            String gifName = "gif_" + pos + ".gif";
            // Glide decodes the asset as an animated GifDrawable and bypasses its memory cache for
            // this load.
            Glide.with(this)
                    .as(GifDrawable.class)
                    .apply(RequestOptions.decodeTypeOf(GifDrawable.class))
                    .load("file:///android_asset/" + gifName)
                    .skipMemoryCache(true)
                    .into(backgroundImage);
        }

        if (settings.getBoolean("enable_control", true)) {
            // The panel window is added first and then hidden, so only the open strip is visible
            // after startup.
            WindowManager.LayoutParams layoutParams = createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
            windowManager.addView(controlBarView, layoutParams);
            controlBarView.setVisibility(View.GONE);
            // The click and touch listeners play the same slide-up sequence. Because the touch
            // listener returns true, it consumes every touch and the click listener will not fire.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openButton.setVisibility(View.VISIBLE);
                    Animation slide = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up);
                    slide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            YoYo.with(Techniques.SlideOutUp)
                                    .duration(1000)
                                    .repeat(0)
                                    .playOn(controlBarView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            controlBarView.setVisibility(View.GONE);
                        }
                    });
                    controlsLayout.startAnimation(slide);
                }
            });
            // Closes on ACTION_DOWN only, so one tap plays the close animation once.
            closeButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Every non-DOWN action (move, up, cancel) is also consumed by returning true,
                    // so it triggers nothing.
                    if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                        return true;
                    }
                    openButton.setVisibility(View.VISIBLE);
                    Animation slide = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up);
                    slide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            YoYo.with(Techniques.SlideOutUp)
                                    .duration(1000)
                                    .repeat(0)
                                    .playOn(controlBarView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            controlBarView.setVisibility(View.GONE);
                        }
                    });
                    controlsLayout.startAnimation(slide);
                    return true;
                }
            });


            openControlLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Opens on ACTION_DOWN only. Returning true consumes the touch, so the click
                    // listener below does not repeat the open on release.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        controlBarView.setVisibility(View.VISIBLE);
                        openButton.setVisibility(View.GONE);
                        YoYo.with(Techniques.SlideInDown)
                                .duration(1000)
                                .repeat(0)
                                .playOn(controlBarView);
                    }
                    return true;
                }
            });

            // Since the touch listener above consumes every touch, this listener runs only when
            // performClick is called on the view.
            openControlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    controlBarView.setVisibility(View.VISIBLE);
                    openButton.setVisibility(View.GONE);
                    YoYo.with(Techniques.SlideInDown)
                            .duration(1000)
                            .repeat(0)
                            .playOn(controlBarView);
                }
            });

            receiverHelper = new StateReceiverHelper(getApplicationContext());
            // Both callbacks are empty, so screen on and off events change nothing in this
            // service.
            receiverHelper.listener = new StateReceiverHelper.StateListener() {
                @Override
                public void onScreenOn() {
                }

                @Override
                public void onScreenOff() {
                }
            };

            // The receiver is stored on the helper and registered with the application context;
            // onDestroy unregisters it.
            StateReceiverHelper.StateReceiver stateReceiver = receiverHelper.receiver = receiverHelper.new StateReceiver();
            receiverHelper.context.registerReceiver(stateReceiver, receiverHelper.filter);

            // The open strip gets its own window, full width and 50 pixels tall, pinned to the
            // top.
            windowManager.addView(openBarView, createLayoutParams(50));
        } else {
            // When controls are off, this freshly inflated strip was never added, so the exception
            // from removing it is caught and logged.
            try {
                windowManager.removeView(openBarView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the parameters shared by both overlay windows. The caller's height is passed through
     * unchanged, so createLayoutParams(50) gives a full-width window 50 pixels tall at the top of
     * the screen.
     */
    public final WindowManager.LayoutParams createLayoutParams(int height) {
        int windowType;
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // FLAG_NOT_FOCUSABLE lets key input and the keyboard go to the app underneath. RGBA_8888
        // keeps transparent parts of the layout see-through.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                height,
                windowType,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888
        );
        // Width is set after construction, which replaces the WRAP_CONTENT passed to the
        // constructor.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;
        return layoutParams;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command re-reads "enable_control" but only toggles the button's visibility;
        // the windows added in onCreate stay as they are. START_NOT_STICKY tells the system not to
        // recreate the service after killing it.
        openButton.setVisibility(settings.getBoolean("enable_control", true) ? View.VISIBLE : View.GONE);
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        openButton.setVisibility(settings.getBoolean("enable_control", true) ? View.VISIBLE : View.GONE);
        // Takes both overlay windows down, so stopping the service (or stopping and starting it to
        // apply a new wallpaper or colour) leaves no stale window on screen.
        for (View window : new View[]{controlBarView, openBarView}) {
            if (window != null && window.isAttachedToWindow()) {
                windowManager.removeViewImmediate(window);
            }
        }
        // receiverHelper is only assigned when controls are enabled, so it is null, and there is
        // nothing to unregister, otherwise.
        if (receiverHelper != null) {
            receiverHelper.context.unregisterReceiver(receiverHelper.receiver);
        }
        // Lets the quick settings page stop its poller and unregister its receiver.
        viewPager.setAdapter(null);
        // The static references would otherwise keep this stopped service and its views alive.
        instance = null;
        controlBarView = null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // When the app's task is removed from recents, an explicit "restartservice" broadcast goes
        // to NotificationReceiver within this app.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("restartservice");
        broadcastIntent.setClass(this, NotificationReceiver.class);
        this.sendBroadcast(broadcastIntent);
    }

    /**
     * Opens the panel the same way a touch on the open strip does: the panel shows, the open
     * button hides, and the panel slides down over 1000 ms.
     */
    public void expandBar() {
        controlBarView.setVisibility(View.VISIBLE);

        controlBarView.setVisibility(View.VISIBLE);
        openButton.setVisibility(View.GONE);
        YoYo.with(Techniques.SlideInDown)
                .duration(1000)
                .repeat(0)
                .playOn(controlBarView);
    }

    /**
     * Closes the panel at once, with no slide animation, after a 70 ms vibration. It reads the
     * vibrator through NotificationApp.appContext, so NotificationApp.onCreate must have run
     * first.
     */
    public void collapseBar() {
        Vibrator vibrator = (Vibrator) NotificationApp.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        controlBarView.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);
    }
}
