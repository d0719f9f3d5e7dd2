/*
 * Builds the status bar overlay window and attaches it for the status bar service. It creates a
 * layout and an image view in the service's fields and fills them by overlay type: a solid colour,
 * a tinted frame PNG, or a GIF from assets, each only while the switch preference is on. It then
 * sizes a window to the screen width and the status bar height at the top of the screen, adds it
 * through the window manager and marks the overlay as shown.
 */
package app.common;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarServices;

public class OverlaySetupTask implements Runnable {
    public final String frameName;
    public final StatusBarServices services;

    public OverlaySetupTask(StatusBarServices services, String frameName) {
        this.services = services;
        this.frameName = frameName;
    }

    @Override
    public void run() {
        // Results go into the service's own fields, so the service keeps the window manager,
        // layout and view after this task returns.
        services.windowManager = (WindowManager) services.context.getSystemService(Context.WINDOW_SERVICE);
        services.overlayLayout = new RelativeLayout(services.context);
        services.overlayView = new ImageView(services.context);
        // FIT_XY stretches the frame or GIF to fill the strip exactly, without keeping its aspect
        // ratio.
        services.overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        // frameName is the overlay type. With any value other than COLOR_CODE, FRAME or GIF, no
        // content is added but the window below is still created.
        switch (frameName) {
            case "COLOR_CODE":
                // With the switch off, the colour case leaves the layout without a background.
                if (services.prefs.isSwitchEnabled()) {
                    // The stored colour is used as a colour int; the default is colorPrimaryDark.
                    services.overlayLayout.setBackgroundColor(StatusBarPrefs.preferences.getInt("key_color",
                            services.context.getResources().getColor(R.color.colorPrimaryDark)));
                }
                break;
            case "FRAME":
                if (services.prefs.isSwitchEnabled()) {
                    if (services.prefs.isSwitchEnabled()) {
                        // ".png" is appended to the stored name, so key_frm_image holds the bare
                        // name of a file under assets/frame.
                        Glide.with(services.context).load(Uri.parse("file:///android_asset/frame/" + StatusBarPrefs.preferences.getString("key_frm_image", "") + ".png")).into(services.overlayView);
                        // Tints the frame with key_fcolor. The value 0 is fully transparent, and
                        // the SRC_ATOP filter then leaves the image unchanged; the select
                        // listeners write 0 whenever the choice changes.
                        services.overlayView.setColorFilter(services.prefs.getFrameColor());
                        services.overlayLayout.addView(services.overlayView);
                    } else {
                        services.removeOverlay();
                        services.stopIfDisabled();
                    }
                }
                break;
            case "GIF":
                if (services.prefs.isSwitchEnabled()) {
                    if (services.prefs.isSwitchEnabled()) {
                        // ".gif" is appended to key_gif, matching the bare names GifSelectListener
                        // stores.
                        Glide.with(services.context).load(Uri.parse("file:///android_asset/gif/" + StatusBarPrefs.preferences.getString("key_gif", "") + ".gif")).into(services.overlayView);
                        services.overlayLayout.addView(services.overlayView);
                    } else {
                        services.removeOverlay();
                        services.stopIfDisabled();
                    }
                }
                break;
        }

        Display display = services.windowManager.getDefaultDisplay();
        display.getSize(services.screenSize);
        // Uses TYPE_SYSTEM_ALERT below API 26 and TYPE_APPLICATION_OVERLAY from API 26, where apps
        // can no longer add the older system window types.
        int windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        int flag = 0;
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            // These translucent flags are combined below with the not-focusable and not-touchable
            // flags, so the strip takes no input and touches pass to what lies beneath it.
            flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        Context context = services.context;
        // Reads the platform's status_bar_height dimension, and the window height below is exactly
        // that many pixels. A 1080 px wide screen with a 63 px status bar gives a 1080 x 63
        // window.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        Integer statusBarHeight = resourceId > 0 ? Integer.valueOf(context.getResources().getDimensionPixelSize(resourceId)) : null;

        services.overlayParams = new WindowManager.LayoutParams(services.screenSize.x, statusBarHeight.intValue(), windowType, flag | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
        // TOP gravity pins the strip to the top edge, over the status bar.
        services.overlayParams.gravity = Gravity.TOP;

        if (VERSION.SDK_INT >= VERSION_CODES.P) {
            // From API 28, SHORT_EDGES lets the window extend into a display cutout, so the strip
            // also covers the area beside a notch.
            services.overlayParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        services.windowManager.addView(services.overlayLayout, services.overlayParams);
        services.overlayShown = true;
    }
}
