/*
 * Walks through the app's first screens under Robolectric. It starts the stub server and opens the
 * splash, then follows each launched intent, building the next activity from it and checking its
 * class. print writes the visible texts of each screen to standard output. Screens are reached in
 * a fixed order: splash, start, permissions, then back to exit and thanks.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.ExitActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.MainPermissionsActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.StartActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.ThanksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command's tour: launches the app at its splash with the stub server running, follows
 * each screen it opens (tap start, back, back) and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTour {

    /** Waits for the screen's next started activity, checks its class and opens it. */
    private static Activity follow(Activity from, Class<? extends Activity> expected) throws Exception {
        // Polls the main looper for up to ten seconds. peek leaves the intent queued, so the get
        // below still returns it; on a timeout the intent is null, and the assertion fails with
        // the screen's name.
        AppTestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes its extras to the new screen; setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped along with its whole subtree, so only texts a user
        // could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void tour() throws Exception {
        AppTestSupport.startStubServer();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        print(splash);
        Activity start = follow(splash, StartActivity.class);
        print(start);
        start.findViewById(R.id.btn_start).performClick();
        print(follow(start, MainPermissionsActivity.class));
        // Back is pressed on the start screen, not on the permissions screen, which was only
        // printed.
        start.onBackPressed();
        ExitActivity exit = (ExitActivity) follow(start, ExitActivity.class);
        AppTestSupport.idleUntil(() -> exit.appListAdapter != null);
        // RecyclerView binds its rows during layout, so measuring it and laying it out at 1080 by
        // 1920 makes the app rows exist before print collects them.
        exit.recyclerView.measure(0, 0);
        exit.recyclerView.layout(0, 0, 1080, 1920);
        print(exit);
        exit.onBackPressed();
        print(follow(exit, ThanksActivity.class));
    }
}
