/*
 * Checks the notification panel under Robolectric. It covers the switch screen's flag, the service
 * start and stop, and the overlay permission prompt. It also covers the windows
 * NotificationService adds, how they open and close, the background chosen from the ImagePref
 * preferences, and the restart broadcast when the task is removed. Services are built and started
 * directly with buildService; screens are reached by clicking and following the intent each click
 * starts.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationColorActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationThemeActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationbarMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class NotificationPanelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Class name used to match started and stopped service intents by component.
     */
    private static final String SERVICE = NotificationService.class.getName();

    /** MainActivity's notification button opens the switch screen; its switch is clicked. */
    private NotificationbarMainActivity openSwitchScreenAndSwitch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_notification).performClick();
        // getNextStartedActivity removes the intent from the queue, so later checks see only what
        // comes after it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationbarMainActivity.class.getName(), next.getComponent().getClassName());
        NotificationbarMainActivity screen = Robolectric.buildActivity(NotificationbarMainActivity.class, next).setup().get();
        screen.findViewById(R.id.switch_notification_enable).performClick();
        return screen;
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static NotificationService startService() {
        // Creates the service and delivers one start with flags 0 and start id 1, so its
        // onStartCommand runs as it would on a real start.
        return Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void switchStoresFlagStartsAndStopsServiceAndButtonsOpenEditors() {
        // With the overlay grant already held, the switch starts the service at once, with no
        // dialog.
        ShadowSettings.setCanDrawOverlays(true);
        NotificationbarMainActivity screen = openSwitchScreenAndSwitch();
        assertTrue(screen.prefs.getBoolean("enable_control", false));
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
        // A second click turns the switch off, which clears the flag and stops the same service.
        screen.findViewById(R.id.switch_notification_enable).performClick();
        assertFalse(screen.prefs.getBoolean("enable_control", true));
        assertEquals(SERVICE, name(shadowOf(app).getNextStoppedService()));
        screen.findViewById(R.id.btn_notification_theme).performClick();
        assertEquals(NotificationThemeActivity.class.getName(), name(shadowOf(screen).getNextStartedActivity()));
        screen.findViewById(R.id.btn_notification_color).performClick();
        assertEquals(NotificationColorActivity.class.getName(), name(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void switchWithoutOverlayPermissionAsksForIt() {
        // Without the grant the switch shows a dialog, and its positive button leads to the system
        // overlay settings.
        ShadowSettings.setCanDrawOverlays(false);
        NotificationbarMainActivity screen = openSwitchScreenAndSwitch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted before the intent started for a result is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        // No service is started while the grant is missing.
        assertNull(shadowOf(app).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        // The result code 0 is RESULT_CANCELED, yet the service still starts, so the screen
        // decides by checking the overlay grant itself rather than the result code.
        shadowOf(screen).receiveResult(ask, 0, null);
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void panelAddsStripAndHiddenBarAndOpensAndCloses() {
        NotificationService service = startService();
        View bar = NotificationService.controlBarView;
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
        // The control bar and the open strip are added to the window manager in this order.
        assertEquals(List.of(bar, service.openBarView), windows);
        // The open strip is 50 pixels tall, and the control bar starts out hidden.
        assertEquals(50, ((WindowManager.LayoutParams) service.openBarView.getLayoutParams()).height);
        assertEquals(View.GONE, bar.getVisibility());

        // A single ACTION_DOWN at 5,5 on the open area is enough to show the bar and hide the open
        // button.
        service.openControlLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, service.openButton.getVisibility());
        service.closeButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Closing is not immediate; two seconds of looper time let the delayed hide finish before
        // the checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, service.openButton.getVisibility());

        // The static instance offers the same open and close as the touch paths.
        NotificationService.instance.expandBar();
        assertEquals(View.VISIBLE, bar.getVisibility());
        NotificationService.instance.collapseBar();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void panelBackgroundFollowsImagePref() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("ImagePref", 0);
        // With no stored image, the background is the wallpaper_5 drawable resource.
        assertEquals(R.drawable.wallpaper_5, shadowOf(startService().backgroundImage.getDrawable()).getCreatedFromResId());
        File file = new File(app.getFilesDir(), "bg.png");
        // A 4 by 4 PNG in the files directory serves as the stored image for both types.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        for (int type : new int[]{1, 2}) { // picked image, downloaded file
            prefs.edit().putString("ImagePath", file.getPath()).putInt("ImageType", type).commit();
            assertTrue(startService().backgroundImage.getDrawable() instanceof BitmapDrawable);
        }
        // A Gif entry with pos 3 selects a GIF background; the GIF arrives later, so the check
        // waits on the looper.
        prefs.edit().putString("Gif", "gif").putInt("pos", 3).commit();
        NotificationService gif = startService();
        assertTrue(AppTestSupport.idleUntil(() -> gif.backgroundImage.getDrawable() instanceof GifDrawable));
    }

    @Test
    public void swipingAppAwayRestartsServiceThroughReceiver() {
        NotificationService service = startService();
        // Clearing earlier starts ensures the service checked below comes from the restart path.
        shadowOf(app).clearStartedServices();
        service.onTaskRemoved(new Intent());
        // Removing the task sends a broadcast with the restartservice action.
        assertEquals("restartservice", shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Idling delivers the broadcast, and its receiver starts the service again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
    }
}
