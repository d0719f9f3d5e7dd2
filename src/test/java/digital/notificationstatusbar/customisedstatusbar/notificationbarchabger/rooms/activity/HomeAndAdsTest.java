/*
 * Checks the home screen and the ad handling the editor screens share. MainActivity is expected to
 * save the display size in the default preferences, ask for four permissions with code 200, show a
 * banner, and open the editors from its buttons; it shows an interstitial and then loads fresh ads
 * once that is dismissed. The three status-bar editors are checked for a native ad in their card.
 * The GIF editor's back button is checked for the same show-then-reload cycle, and a failing
 * interstitial load is checked to leave navigation working. InterstitialAd.loadError is static and
 * shared by all tests, so it is reset after each one.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.SatusbarFrameActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusBarMainActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusGifActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeAndAdsTest {

    @After
    public void loadsSucceedAgain() {
        // Runs after every test, so a load error set by one test cannot make the next test's
        // interstitial loads fail.
        InterstitialAd.loadError = null;
    }

    private static String headline(ViewGroup container) {
        // Returns the headline of the single native ad view in a container; the count check fails
        // first if the ad was not added, or was added twice.
        assertEquals(1, container.getChildCount());
        return ((TextView) ((NativeAdView) container.getChildAt(0)).getHeadlineView()).getText().toString();
    }

    private static String nextStarted(android.app.Activity a) {
        // Pops the next started intent and returns its target class name; if nothing was started,
        // the call throws NullPointerException, which fails the test.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeKeepsScreenSizeAsksPermissionsAndOpensEditors() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        DisplayMetrics m = a.getResources().getDisplayMetrics();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        // The -1 defaults make a missing key fail the comparison, since real pixel sizes are never
        // negative.
        assertEquals(m.widthPixels, prefs.getInt("screenWidth", -1));
        assertEquals(m.heightPixels, prefs.getInt("screenHeight", -1));

        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);
        assertArrayEquals(new String[]{"android.permission.WRITE_SETTINGS", "android.permission.CAMERA",
                "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.WRITE_EXTERNAL_STORAGE"}, asked.requestedPermissions);
        shadowOf(a).getNextStartedActivityForResult(); // the permission dialog
        // -1 is PackageManager.PERMISSION_DENIED for each of the four; with all of them refused,
        // the home screen sends the user to the overlay permission settings.
        a.onRequestPermissionsResult(200, asked.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivityForResult().intent.getAction());

        // The banner is the ad container's first child, and its own first child shows the test
        // ad's text.
        ViewGroup banner = (ViewGroup) a.adContainer.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals("Test Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        a.findViewById(R.id.btn_notification).performClick();
        assertEquals(NotificationbarMainActivity.class.getName(), nextStarted(a));
        // Kept so the identity check below can tell the interstitial was replaced.
        InterstitialAd interstitial = a.interstitialAd;
        a.findViewById(R.id.btn_stutusbar).performClick();
        assertEquals(StatusBarMainActivity.class.getName(), nextStarted(a));
        // Shown, then dismissed: the home screen loaded its ads again.
        assertNotSame(interstitial, a.interstitialAd);
        // The reload adds a second banner beside the first instead of replacing it, so the
        // container now holds two children.
        assertEquals(2, a.adContainer.getChildCount());
    }

    @Test
    public void homeWithPermissionsHeldAsksNothing() {
        // WRITE_EXTERNAL_STORAGE is left ungranted, yet no request is made, so these three are
        // enough to keep the home screen from asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_SETTINGS",
                "android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW");
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void editorScreensShowTheTestNativeAd() {
        StatusBarMainActivity main = Robolectric.setupActivity(StatusBarMainActivity.class);
        // Each editor puts exactly one native ad in its container and makes the card holding it
        // visible.
        assertEquals("Test Ad", headline(main.adPlaceholder));
        assertEquals(View.VISIBLE, main.nativeAdCard.getVisibility());
        SatusbarFrameActivity frame = Robolectric.setupActivity(SatusbarFrameActivity.class);
        assertEquals("Test Ad", headline(frame.nativeAdContainer));
        assertEquals(View.VISIBLE, frame.nativeAdCard.getVisibility());
        StatusGifActivity gif = Robolectric.setupActivity(StatusGifActivity.class);
        assertEquals("Test Ad", headline(gif.nativeAdContainer));
        assertEquals(View.VISIBLE, gif.nativeAdCard.getVisibility());
    }

    @Test
    public void gifBackShowsInterstitialAndReloadsAds() {
        StatusGifActivity gif = Robolectric.setupActivity(StatusGifActivity.class);
        InterstitialAd interstitial = gif.interstitialAd;
        // The ad view is kept to prove the back press replaced it with a new one, not reused it.
        View ad = gif.nativeAdContainer.getChildAt(0);
        // Back shows the interstitial; its dismissal finishes the screen and loads a new
        // interstitial and native ad.
        gif.findViewById(R.id.iv_back).performClick();
        assertTrue(gif.isFinishing());
        assertNotSame(interstitial, gif.interstitialAd);
        assertNotSame(ad, gif.nativeAdContainer.getChildAt(0));
        assertEquals("Test Ad", headline(gif.nativeAdContainer));
    }

    @Test
    public void failedInterstitialLeavesButtonsWorking() {
        // From here on in this test, interstitial loads fail with this error.
        InterstitialAd.loadError = new LoadAdError(3, "No fill.");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // A failed load leaves the field null, and the button must still open the next screen
        // without an ad.
        assertNull(home.interstitialAd);
        home.findViewById(R.id.btn_stutusbar).performClick();
        assertEquals(StatusBarMainActivity.class.getName(), nextStarted(home));
        // No interstitial was shown, so no reload ran and the container keeps its single banner.
        assertEquals(1, home.adContainer.getChildCount());

        StatusGifActivity gif = Robolectric.setupActivity(StatusGifActivity.class);
        assertNull(gif.interstitialAd);
        gif.findViewById(R.id.iv_back).performClick();
        // With no interstitial, back finishes the screen directly.
        assertTrue(gif.isFinishing());
    }
}
