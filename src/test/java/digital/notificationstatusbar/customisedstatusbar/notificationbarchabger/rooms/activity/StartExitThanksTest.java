/*
 * Robolectric tests that walk the app's entry and exit screens. The start screen opens the
 * permissions screen, and that screen forwards to MainActivity once camera, storage,
 * settings-write and overlay permissions are held. The exit screen posts the app's package name to
 * a server, then shows the returned apps in a shuffled three-column grid whose install rows open a
 * store dialog. Offline, the exit screen shows a no-internet notice and its home and back buttons
 * lead on. The thanks screen finishes itself after a fixed delay. Each test builds its own
 * activities, and the only shared value is the package constant.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sun.net.httpserver.HttpServer;

import app.model.AppInfo;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.AppTestSupport;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class StartExitThanksTest {

    /**
     * The app's own package name: the grid must leave it out, and it is the value the exit screen
     * posts.
     */
    private static final String OWN = "digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms";

    /**
     * Takes the next recorded start from the activity's shadow, so a second call returns the start
     * after it. Returns null when nothing was started, which lets callers assert on null. It
     * expects explicit intents that carry a component.
     */
    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startOpensPermissionsThenMainWhenHeld_backOpensExit() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(R.id.btn_start).performClick();
        // The start button records an intent for MainPermissionsActivity, and the test checks it
        // rather than following it automatically.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainPermissionsActivity.class.getName(), next.getComponent().getClassName());

        // All three runtime permissions and the overlay permission are granted before the
        // permissions screen is built from the recorded intent. Its setup should then forward
        // straight to MainActivity without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        ShadowSettings.setCanDrawOverlays(true);
        MainPermissionsActivity perms = Robolectric.buildActivity(MainPermissionsActivity.class, next).setup().get();
        assertEquals(MainActivity.class.getName(), startedClass(perms));

        // Back on the start screen records the exit screen as the next activity.
        start.onBackPressed();
        assertEquals(ExitActivity.class.getName(), startedClass(start));
    }

    @Test
    public void exitShowsServerAppsShuffledInThreeColumns_storeDialog() throws Exception {
        // The stub server must be running before setupActivity, since the list fetch begins during
        // setup.
        AppTestSupport.startStubServer();
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        assertEquals(SplashActivity.DigitalExit(), exit.url);
        // The fetch completes off the main thread, so a single idle is not enough. This waits
        // until the adapter has been attached.
        assertTrue(AppTestSupport.idleUntil(() -> exit.appListAdapter != null));
        assertEquals(3, ((GridLayoutManager) exit.recyclerView.getLayoutManager()).getSpanCount());
        List<String> shown = new ArrayList<>();
        for (AppInfo app : exit.appListAdapter.items) {
            shown.add(app.packageName);
        }
        List<String> fetched = new ArrayList<>();
        for (AppInfo app : exit.appList) {
            fetched.add(app.packageName);
        }
        // Five apps are shown and the own package is absent. Comparing sets checks that the grid
        // holds exactly the fetched apps while ignoring the shuffled order.
        assertEquals(5, shown.size());
        assertFalse(shown.contains(OWN));
        assertEquals(new HashSet<>(fetched), new HashSet<>(shown));

        // The RecyclerView is not laid out on its own here. Measuring it and laying it out in a
        // 1080x1920 area binds rows, so getChildAt(0) returns a real row.
        exit.recyclerView.measure(0, 0);
        exit.recyclerView.layout(0, 0, 1080, 1920);
        View row = exit.recyclerView.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.txt_app_name)).getText().toString();
        // Install on a row opens a dialog titled with that row's app name.
        row.findViewById(R.id.llInstall).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(name, shadowOf(dialog).getTitle().toString());
        // The negative button only dismisses. After idling, the dialog is closed and no activity
        // was started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(exit).getNextStartedActivity());

        // A second click builds a fresh dialog. Its positive button starts a Play Store view
        // intent whose id is the first shown package, e.g. "x" gives details?id=x.
        row.findViewById(R.id.llInstall).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + shown.get(0), store.getDataString());
    }

    @Test
    public void exitPostsPackageName_replyNotJsonLeavesGridEmpty() throws Exception {
        // The overridden executor stores the AsyncTask instead of running it. This lets the test
        // point exit.url at the local server after setup and before the request goes out; the held
        // task is then run on a plain thread.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        String[] posted = new String[1];
        // Port 0 lets the OS pick a free port. The handler records the request body and answers
        // 200 with an HTML page rather than JSON.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            posted[0] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "<html>Service Unavailable</html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
            exit.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/exit.json";
            new Thread(held.get(0)).start();
            assertTrue(AppTestSupport.idleUntil(() -> posted[0] != null));
            // The body is form-encoded, so decoding yields "packagename=" followed by the own
            // package.
            assertEquals("packagename=" + OWN, URLDecoder.decode(posted[0], "UTF-8"));
            // A second of main-looper time lets the task's result reach the main thread. With a
            // non-JSON reply the list stays empty and no adapter is attached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(exit.appList.isEmpty());
            assertNull(exit.recyclerView.getAdapter());
        } finally {
            // Stopping in finally with no delay frees the port even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    public void offlineExitShowsNoInternet_homeOpensStart_backOpensThanks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the exit screen shows the no-internet text and attaches no
        // adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, exit.noInternetText.getVisibility());
        assertNull(exit.recyclerView.getAdapter());

        exit.homeButton.performClick();
        assertEquals(StartActivity.class.getName(), startedClass(exit));
        // Back on the exit screen records the thanks screen and finishes the exit screen.
        exit.onBackPressed();
        assertEquals(ThanksActivity.class.getName(), startedClass(exit));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thanksClosesTheApp() {
        ThanksActivity thanks = Robolectric.setupActivity(ThanksActivity.class);
        // Advancing the main looper's clock by exactly SHOW_MILLIS runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ThanksActivity.SHOW_MILLIS));
        assertTrue(thanks.isFinishing());
    }
}
