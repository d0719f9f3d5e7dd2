/*
 * Drives the splash screen under Robolectric along its two paths. Online, with the stub server
 * running, the splash is expected to store three ad unit ids in static fields of SplashActivity,
 * start StartActivity and finish itself. Offline, with no active network, it shows a toast and
 * starts nothing.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineSplashReadsAdUnitIdsAndOpensStart() throws Exception {
        AppTestSupport.startStubServer();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The start happens after setup returns, so the test idles until a started intent appears;
        // peek leaves it queued for the get on the next line.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The ids are static fields, so they are read from the class, not from the activity
        // instance.
        assertEquals("ca-app-pub-3940256099942544/6300978111", SplashActivity.bannerAdUnitId);
        assertEquals("ca-app-pub-3940256099942544/1033173712", SplashActivity.interstitialAdUnitId);
        assertEquals("ca-app-pub-3940256099942544/2247696110", SplashActivity.nativeAdUnitId);
        // Finishing takes the splash off the back stack once StartActivity is open.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashShowsToastAndOpensNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how this test makes the splash see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was started, which shows the splash
        // stops at the toast.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
