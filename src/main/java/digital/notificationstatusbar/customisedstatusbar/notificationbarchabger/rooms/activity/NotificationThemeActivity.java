/*
 * Shows three tabs (wallpaper, gallery and GIF), each backed by a fragment in a ViewPager. Each
 * tab's icon switches between an active and a plain drawable as the selection changes. On API 21
 * and up the status bar is tinted with the dark primary color. The back arrow leaves the screen,
 * and the eye icon asks a running NotificationService to expand its bar.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.FragmentTabAdapter;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import androidx.appcompat.app.AppCompatActivity;

import ui.wallpaper.ImagePickerFragment;
import ui.wallpaper.GifFragment;
import ui.wallpaper.WallpaperFragment;

public class NotificationThemeActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public ImageView eyeButton;

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drawing the system bar background is switched on and translucency is cleared, so that
        // the status bar color set next is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        setContentView(R.layout.activity_notification_theme);

        tabLayout = findViewById(R.id.notification_theme);
        viewPager = findViewById(R.id.viewPager1);
        eyeButton = findViewById(R.id.img_eye);
        backButton = findViewById(R.id.img_back);
        viewPager.setAdapter(buildAdapter());

        // The tabs are created from the adapter. The three getTabAt calls below therefore rely on
        // buildAdapter adding exactly three fragments.
        tabLayout.setupWithViewPager(viewPager);
        // The first tab starts selected with the active icon, and the selection callbacks below
        // switch them from there.
        tabLayout.getTabAt(0).setIcon(R.drawable.wallpaper_active_icon);
        tabLayout.getTabAt(1).setIcon(R.drawable.gallery_icon);
        tabLayout.getTabAt(2).setIcon(R.drawable.gif_icon);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                int iconRes;
                // Positions 0 to 2 get their plain icons, and any other position returns and keeps
                // its current icon.
                if (pos == 0) {
                    iconRes = R.drawable.wallpaper_icon;
                } else if (pos == 1) {
                    iconRes = R.drawable.gallery_icon;
                } else if (pos != 2) {
                    return;
                } else {
                    iconRes = R.drawable.gif_icon;
                }
                tab.setIcon(iconRes);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                int iconRes;
                // Positions 0 to 2 get their active icons, and any other position is left
                // unchanged.
                if (pos == 0) {
                    iconRes = R.drawable.wallpaper_active_icon;
                } else if (pos == 1) {
                    iconRes = R.drawable.gallery_active_icon;
                } else if (pos != 2) {
                    return;
                } else {
                    iconRes = R.drawable.gif_active_icon;
                }
                tab.setIcon(iconRes);
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        eyeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The instance is read at the tap; it is null while the service is not running.
                NotificationService service = NotificationService.instance;
                if (service != null) {
                    service.expandBar();
                }
            }
        });
    }


    /**
     * Fragments and titles are added in matching order. Each title's index therefore lines up with
     * its fragment and with tab position 0, 1 or 2.
     */
    private FragmentTabAdapter buildAdapter() {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        WallpaperFragment wallpaperFragment = new WallpaperFragment();
        adapter.fragments.add(wallpaperFragment);
        adapter.titles.add("  WALLPAPER  ");
        ImagePickerFragment galleryFragment = new ImagePickerFragment();
        adapter.fragments.add(galleryFragment);
        adapter.titles.add(" GALLERY ");
        GifFragment gifFragment = new GifFragment();
        adapter.fragments.add(gifFragment);
        adapter.titles.add(" GIF ");
        return adapter;
    }
}
