/*
 * Robolectric tests that follow status bar customisation from the main switch down to the overlay
 * window. The switch writes "switch_enable" to the "spStatusBar" preferences and asks for
 * StatusBarServices. That service adds a TYPE_APPLICATION_OVERLAY view across the top of the
 * screen. The colour, frame and gif screens write "key_type" and a matching key; running the
 * service again repaints the overlay from those values. runService consumes each recorded start
 * and delivers it to one service instance kept in a field, and overlays() picks overlay windows
 * out of the shadow window manager. The tall screen qualifier lets every frame and gif row be laid
 * out at once, which the child-count checks need.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.flask.colorpicker.ColorPickerView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.AppTestSupport;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import app.common.ServiceStarter;

/** Status bar customisation, from StatusBarMainActivity down to the overlay window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StatusBarTest {
    /**
     * Same preference file the app writes, so tests read stored keys back from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = app.getSharedPreferences("spStatusBar", Context.MODE_PRIVATE);
    /**
     * Kept across runService calls so later starts reach the same running instance. A test sets it
     * to null when the old instance has stopped itself.
     */
    private StatusBarServices service;

    @Before
    public void setUp() {
        // selectedItem is static, so it is reset before each test so each one starts from none.
        ServiceStarter.selectedItem = null;
        // Overlay permission is granted by default; the permission test revokes it itself.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Turning the switch on records a service start. Running it at once means the overlay exists
     * before the test continues.
     */
    private StatusBarMainActivity mainWithSwitchOn() {
        StatusBarMainActivity main = Robolectric.setupActivity(StatusBarMainActivity.class);
        main.enableSwitch.performClick();
        runService();
        return main;
    }

    /** Clicks a button and builds the activity it started. */
    private <T extends android.app.Activity> T open(android.app.Activity from, View button, Class<T> cls) {
        // Fails if the click started a different activity. Otherwise it builds the activity from
        // the recorded intent, so any extras reach it.
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Runs the service start the app last asked for, on the running service if any. */
    private void runService() {
        // Pops the recorded start and fails if it is not for StatusBarServices.
        // buildService().create() does not deliver the intent, so onStartCommand is called
        // directly; 50 ms of idle then lets work posted by the service run.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(StatusBarServices.class.getName(), start.getComponent().getClassName());
        if (service == null) {
            service = Robolectric.buildService(StatusBarServices.class, start).create().get();
        }
        service.onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Only overlay-type windows count, so the activity windows the shadow window manager also
     * tracks are ignored.
     */
    private List<View> overlays() {
        List<View> found = new ArrayList<>();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                found.add(v);
            }
        }
        return found;
    }

    /**
     * Requires exactly one overlay; its first child is the ImageView that shows a frame or gif.
     */
    private ImageView overlayImage() {
        assertEquals(1, overlays().size());
        return (ImageView) ((ViewGroup) overlays().get(0)).getChildAt(0);
    }

    /**
     * Sends a single ACTION_DOWN at (x, y). The callers' asserts show this is enough for the
     * picker to select the colour there.
     */
    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void switchOnStartsOverlayAtTopAndOffRemovesIt() {
        StatusBarMainActivity main = mainWithSwitchOn();
        assertTrue(sp.getBoolean("switch_enable", false));
        assertEquals(1, overlays().size());
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) overlays().get(0).getLayoutParams();
        int statusBar = app.getResources().getDimensionPixelSize(
                app.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // The overlay spans the display width, takes the system status_bar_height dimension as its
        // height, and sits at the top.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, lp.width);
        assertEquals(statusBar, lp.height);
        assertEquals(Gravity.TOP, lp.gravity);

        // A second start while the service runs replaces the overlay. There is still one window,
        // but it is a new view object.
        View first = overlays().get(0);
        ServiceStarter.startServiceCompat(new Intent(app, StatusBarServices.class), app);
        runService();
        assertEquals(1, overlays().size());
        assertNotSame(first, overlays().get(0));

        // Turning off writes false; the next start makes the service remove the overlay and stop
        // itself.
        main.enableSwitch.performClick();
        assertFalse(sp.getBoolean("switch_enable", true));
        runService();
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void switchWithoutPermissionAsksForIt() {
        // Without permission the switch is still saved as on, but a dialog asks for the permission
        // first.
        ShadowSettings.setCanDrawOverlays(false);
        StatusBarMainActivity main = Robolectric.setupActivity(StatusBarMainActivity.class);
        main.enableSwitch.performClick();
        assertTrue(sp.getBoolean("switch_enable", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining starts nothing: no settings screen and no service.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        // This click turns the saved switch off, so the recorded start makes the service stop
        // itself. The field is cleared so the next run builds a fresh instance.
        main.enableSwitch.performClick();
        runService();
        assertTrue(shadowOf(service).isStoppedBySelf());
        service = null;
        main.enableSwitch.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting opens the overlay settings for this package, for a result keyed by
        // overlayRequestCode.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", asked.intent.getAction());
        assertEquals("package:" + app.getPackageName(), asked.intent.getDataString());
        assertEquals(main.overlayRequestCode, asked.requestCode);
        // Granting and then delivering the result makes the activity start the service, which adds
        // the overlay.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null);
        runService();
        assertEquals(1, overlays().size());
    }

    @Test
    public void switchShowsServiceStateAndOffSwitchOnlyToasts() {
        StatusBarMainActivity main = Robolectric.setupActivity(StatusBarMainActivity.class);
        // With the switch off, each of the three next buttons only shows a toast and starts
        // nothing.
        assertFalse(main.enableSwitch.isChecked());
        for (int id : new int[] {R.id.li_next, R.id.liframe_next, R.id.ligif_next}) {
            main.findViewById(id).performClick();
            assertEquals("Please Enable Status Bar first", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        // Listing StatusBarServices as running makes a new main activity show the switch checked,
        // though no switch value was stored in this test.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, StatusBarServices.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        assertTrue(Robolectric.setupActivity(StatusBarMainActivity.class).enableSwitch.isChecked());
    }

    @Test
    public void pickedColourIsStoredAndPainted() {
        StatusBarMainActivity main = mainWithSwitchOn();
        ColorStatusbarActivity colour = open(main, main.colorNextButton, ColorStatusbarActivity.class);
        ColorPickerView picker = colour.findViewById(R.id.color_picker_view);
        int before = picker.getSelectedColor();
        // A touch at 90% width and mid height selects a colour different from the initial one.
        // Apply stores it under "key_color" with type COLOR_CODE.
        touch(picker, picker.getWidth() * 0.9f, picker.getHeight() / 2f);
        colour.findViewById(R.id.btn_apply_color).performClick();
        int picked = picker.getSelectedColor();
        assertNotEquals(before, picked);
        assertEquals(picked, sp.getInt("key_color", 0));
        assertEquals("COLOR_CODE", sp.getString("key_type", null));
        runService();
        assertEquals(1, overlays().size());
        // The service paints the overlay background as a ColorDrawable of exactly the picked
        // colour.
        assertEquals(picked, ((ColorDrawable) overlays().get(0).getBackground()).getColor());
    }

    @Test
    public void framesSetEditTintAndReset() throws Exception {
        // Presetting "frame3" before the list opens makes only the third row, index 2, show the
        // check mark.
        sp.edit().putString("key_frm_image", "frame3").apply();
        StatusBarMainActivity main = mainWithSwitchOn();
        SatusbarFrameActivity frames = open(main, main.frameNextButton, SatusbarFrameActivity.class);
        RecyclerView list = frames.frameRecyclerView;
        // Eleven rows, titled "Frame - 1" through "Frame - 11".
        assertEquals(11, list.getChildCount());
        for (int i = 0; i < 11; i++) {
            View row = list.getChildAt(i);
            assertEquals("Frame - " + (i + 1), ((TextView) row.findViewById(R.id.textView)).getText().toString());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ic_check).getVisibility());
        }

        // Row index 4 opens a dialog whose Set button stores "frame5" (index plus one) and type
        // FRAME. The image loads asynchronously, so the test waits for a drawable.
        list.getChildAt(4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_set).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("FRAME", sp.getString("key_type", null));
        assertEquals("frame5", sp.getString("key_frm_image", null));
        runService();
        ImageView frame = overlayImage();
        assertTrue(AppTestSupport.idleUntil(() -> frame.getDrawable() != null));

        list.getChildAt(4).performClick();
        // Edit on the same row's dialog opens the tint screen for "frame5".
        ColorFrameActivity edit = open(frames, ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit), ColorFrameActivity.class);
        assertEquals("frame5", edit.frameName);
        ColorPickerView picker = edit.findViewById(R.id.color_picker_view);
        // A touch at mid width and 90% height gives a non-white tint stored in "key_fcolor". The
        // service applies it to the frame image as a SRC_ATOP filter.
        touch(picker, picker.getWidth() / 2f, picker.getHeight() * 0.9f);
        edit.findViewById(R.id.btn_apply_frame).performClick();
        int tint = picker.getSelectedColor();
        assertNotEquals(Color.WHITE, tint);
        assertEquals(tint, sp.getInt("key_fcolor", 0));
        runService();
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP), overlayImage().getColorFilter());

        // Setting another frame, row index 7, stores "frame8" and resets the tint to 0.
        list.getChildAt(7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_set).performClick();
        assertEquals("frame8", sp.getString("key_frm_image", null));
        assertEquals(0, sp.getInt("key_fcolor", -1));
    }

    @Test
    public void gifSelectIsStoredAndShown() throws Exception {
        StatusBarMainActivity main = mainWithSwitchOn();
        StatusGifActivity gifs = open(main, main.gifNextButton, StatusGifActivity.class);
        RecyclerView list = gifs.gifRecyclerView;
        // Twelve rows, titled "Gif - 1" through "Gif - 12".
        assertEquals(12, list.getChildCount());
        for (int i = 0; i < 12; i++) {
            assertEquals("Gif - " + (i + 1), ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        // Set on row index 2 stores "gif3" with type GIF. The overlay image later holds a Glide
        // GifDrawable once loading completes.
        list.getChildAt(2).findViewById(R.id.card_set).performClick();
        assertEquals("GIF", sp.getString("key_type", null));
        assertEquals("gif3", sp.getString("key_gif", null));
        runService();
        ImageView gif = overlayImage();
        assertTrue(AppTestSupport.idleUntil(() -> gif.getDrawable() instanceof GifDrawable));
    }
}
