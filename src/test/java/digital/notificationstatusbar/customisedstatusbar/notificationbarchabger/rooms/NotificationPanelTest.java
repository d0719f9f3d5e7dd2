package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class NotificationPanelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** MainActivity's notification button opens the switch screen. */
    private NotificationbarMainActivity openSwitchScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_notification).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationbarMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NotificationbarMainActivity.class, next).setup().get();
    }

    private String nextStarted(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchStoresFlagStartsAndStopsServiceAndButtonsOpenEditors() {
        ShadowSettings.setCanDrawOverlays(true);
        NotificationbarMainActivity screen = openSwitchScreen();
        screen.findViewById(R.id.switch_notification_enable).performClick();
        assertTrue(screen.prefs.getBoolean("enable_control", false));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        screen.findViewById(R.id.switch_notification_enable).performClick();
        assertFalse(screen.prefs.getBoolean("enable_control", true));
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        screen.findViewById(R.id.btn_notification_theme).performClick();
        assertEquals(NotificationThemeActivity.class.getName(), nextStarted(screen));
        screen.findViewById(R.id.btn_notification_color).performClick();
        assertEquals(NotificationColorActivity.class.getName(), nextStarted(screen));
    }

    @Test
    public void switchWithoutOverlayPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        NotificationbarMainActivity screen = openSwitchScreen();
        screen.findViewById(R.id.switch_notification_enable).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        assertEquals(null, shadowOf(app).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(ask, 0, null);
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private NotificationService startService() {
        return Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
    }

    @Test
    public void panelAddsStripAndHiddenBarAndOpensAndCloses() {
        NotificationService service = startService();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
        assertEquals(2, windows.size());
        assertEquals(NotificationService.controlBarView, windows.get(0));
        assertEquals(service.openBarView, windows.get(1));
        assertEquals(50, ((WindowManager.LayoutParams) service.openBarView.getLayoutParams()).height);
        assertEquals(View.GONE, NotificationService.controlBarView.getVisibility());

        long t = SystemClock.uptimeMillis();
        service.openControlLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, NotificationService.controlBarView.getVisibility());
        assertEquals(View.GONE, service.openButton.getVisibility());

        service.closeButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, NotificationService.controlBarView.getVisibility());
        assertEquals(View.VISIBLE, service.openButton.getVisibility());

        NotificationService.instance.expandBar();
        assertEquals(View.VISIBLE, NotificationService.controlBarView.getVisibility());
        assertEquals(View.GONE, service.openButton.getVisibility());
        NotificationService.instance.collapseBar();
        assertEquals(View.GONE, NotificationService.controlBarView.getVisibility());
        assertEquals(View.VISIBLE, service.openButton.getVisibility());
    }

    @Test
    public void panelBackgroundFollowsImagePref() throws Exception {
        android.content.SharedPreferences prefs = app.getSharedPreferences("ImagePref", Context.MODE_PRIVATE);
        // The bundled wallpaper when nothing is chosen.
        NotificationService service = startService();
        assertEquals(R.drawable.wallpaper_5, shadowOf(service.backgroundImage.getDrawable()).getCreatedFromResId());
        // A downloaded file.
        File file = new File(app.getFilesDir(), "bg.png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        prefs.edit().putString("ImagePath", file.getPath()).putInt("ImageType", 2).commit();
        service = startService();
        assertTrue(service.backgroundImage.getDrawable() instanceof BitmapDrawable);
        // A picked image.
        prefs.edit().putString("ImagePath", file.getPath()).putInt("ImageType", 1).commit();
        service = startService();
        assertTrue(service.backgroundImage.getDrawable() instanceof BitmapDrawable);
        // The chosen GIF.
        prefs.edit().putString("Gif", "gif").putInt("pos", 3).commit();
        NotificationService gifService = startService();
        assertTrue(AppTestSupport.idleUntil(() -> gifService.backgroundImage.getDrawable() instanceof GifDrawable));
    }

    @Test
    public void swipingAppAwayRestartsServiceThroughReceiver() {
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        shadowOf(app).clearStartedServices();
        controller.get().onTaskRemoved(new Intent());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("restartservice", sent.getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
