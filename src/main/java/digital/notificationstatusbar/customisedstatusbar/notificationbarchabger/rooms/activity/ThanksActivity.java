package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

/**
 * Shown after the exit screen's back: thanks the user for a moment, then closes the app.
 */
public class ThanksActivity extends AppCompatActivity {

    /** How long the thank-you screen stays before the app closes. */
    public static final long SHOW_MILLIS = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        // Posted to the main looper so finishAffinity runs on the UI thread after SHOW_MILLIS,
        // 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, SHOW_MILLIS);
    }

    @Override
    public void onBackPressed() {
        // Back closes the app at once instead of waiting for the delay.
        finishAffinity();
    }
}
