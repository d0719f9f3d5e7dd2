package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.AppTestSupport;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import ui.wallpaper.WallpaperFragment;

@RunWith(RobolectricTestRunner.class)
public class NotificationThemeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationService service;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startStubServer();
        ShadowSettings.setCanDrawOverlays(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Opens a screen the way the user does: the panel switched on, then the screen's button. */
    private <T extends Activity> T open(int button, Class<T> screen) {
        NotificationbarMainActivity main = Robolectric.setupActivity(NotificationbarMainActivity.class);
        main.enableSwitch.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private SharedPreferences imagePrefs() {
        return app.getSharedPreferences("ImagePref", Context.MODE_PRIVATE);
    }

    private <F> F fragment(Activity activity, Class<F> type) {
        for (Object f : ((NotificationThemeActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    private void assertRestarted() {
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private int iconOf(TabLayout.Tab tab) {
        return shadowOf(tab.getIcon()).getCreatedFromResId();
    }

    @Test
    public void themeScreenTabsEyeAndBack() {
        NotificationThemeActivity theme = open(R.id.btn_notification_theme, NotificationThemeActivity.class);
        TabLayout tabs = theme.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("WALLPAPER", tabs.getTabAt(0).getText().toString().trim());
        assertEquals("GALLERY", tabs.getTabAt(1).getText().toString().trim());
        assertEquals("GIF", tabs.getTabAt(2).getText().toString().trim());
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, theme.viewPager.getCurrentItem());
        assertEquals(R.drawable.gif_active_icon, iconOf(tabs.getTabAt(2)));
        assertEquals(R.drawable.wallpaper_icon, iconOf(tabs.getTabAt(0)));
        tabs.getTabAt(1).view.performClick();
        assertEquals(R.drawable.gallery_active_icon, iconOf(tabs.getTabAt(1)));
        assertEquals(R.drawable.gif_icon, iconOf(tabs.getTabAt(2)));

        theme.eyeButton.performClick();
        assertEquals(View.VISIBLE, service.controlBarView.getVisibility());
        theme.backButton.performClick();
        assertTrue(theme.isFinishing());
    }

    @Test
    public void wallpaperTapDownloadsAndSetsBackground() throws Exception {
        NotificationThemeActivity theme = open(R.id.btn_notification_theme, NotificationThemeActivity.class);
        WallpaperFragment wallpapers = fragment(theme, WallpaperFragment.class);
        assertTrue(AppTestSupport.idleUntil(() -> wallpapers.wallpaperAdapter != null
                && wallpapers.recyclerView.getChildCount() == 4));
        assertEquals(2, ((GridLayoutManager) wallpapers.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("http://127.0.0.1:18080/data/images/w2.png", wallpapers.imageUrls.get(1));
        assertFalse(wallpapers.progressDialog.isShowing());

        RecyclerView.ViewHolder second = wallpapers.recyclerView.findViewHolderForAdapterPosition(1);
        second.itemView.findViewById(R.id.imagebg).performClick();
        assertTrue(wallpapers.progressDialog.isShowing());
        assertEquals(1, imagePrefs().getInt("positionwallpaper", -1));
        File file = new File(new File(app.getFilesDir(), "Background"), "image01.jpg");
        assertTrue(AppTestSupport.idleUntil(file::exists));
        assertTrue(AppTestSupport.idleUntil(() -> imagePrefs().getString("ImagePath", null) != null));
        assertEquals(file.getAbsolutePath(), imagePrefs().getString("ImagePath", null));
        assertEquals(2, imagePrefs().getInt("ImageType", -1));
        assertNull(imagePrefs().getString("Gif", null));
        assertRestarted();
        assertFalse(wallpapers.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        View check = wallpapers.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.setcheck);
        assertEquals(View.VISIBLE, check.getVisibility());
    }

    @Test
    public void wallpaperTabOfflineShowsNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        NotificationThemeActivity theme = open(R.id.btn_notification_theme, NotificationThemeActivity.class);
        WallpaperFragment wallpapers = fragment(theme, WallpaperFragment.class);
        assertTrue(wallpapers.noInternetDialog.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog());
        wallpapers.noInternetDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(wallpapers.noInternetDialog.isShowing());
        assertNull(wallpapers.progressDialog);
    }
}
