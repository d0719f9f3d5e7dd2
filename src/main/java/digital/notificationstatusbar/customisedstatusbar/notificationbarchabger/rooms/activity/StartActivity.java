package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

/**
 * Home screen, opened by the splash and by the exit screen's home button: the start button leads
 * to MainPermissionsActivity (which goes on to MainActivity once the permissions are held); back
 * opens the exit screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, MainPermissionsActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing here leaves a single home screen in the stack, since the exit screen's home
        // button starts a new one.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
