/*
 * Exercises the notification panel's theme and colour screens end to end. Each test opens a screen
 * the way a user would: it switches the panel on in NotificationbarMainActivity, creates the
 * NotificationService that switch starts, then presses the screen's button. It then checks what a
 * choice writes to the ImagePref or notification_bar preferences, and that the service is stopped
 * and started again to show it. Wallpapers are served from files under stubs/data/data, which one
 * test rewrites and restores. Gallery images pass through ImageCropActivity and
 * BitmapStore.croppedBitmap, and colours go through the picker dialog. setUp starts the server,
 * allows overlays and marks the active network as validated before every test.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import static org.junit.Assert.*;
import static android.view.MotionEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;
import android.util.Base64;
import android.view.*;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;

import app.ui.FragmentTabAdapter;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import common.BitmapStore;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.AppTestSupport;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;
import quicksettings.QuickSettingsPagerAdapter;
import ui.wallpaper.GifFragment;
import ui.wallpaper.ImagePickerFragment;
import ui.wallpaper.WallpaperFragment;

/** The panel's theme screen (wallpaper, gallery with the crop screen, GIF) and its colour screen. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class NotificationThemeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and by tests that start the service themselves; it holds the running panel whose
     * views the eye buttons reveal.
     */
    private NotificationService service;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startStubServer();
        ShadowSettings.setCanDrawOverlays(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Marks the active network as validated, so screens that check connectivity treat the test
        // as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Opens a screen the way the user does: the panel switched on, then the screen's button. */
    private <T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
        NotificationbarMainActivity main = Robolectric.setupActivity(NotificationbarMainActivity.class);
        // Turning the panel on starts the service; the test builds it from that exact intent and
        // runs startCommand, so it is live before the screen opens.
        main.enableSwitch.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is set up from the intent the button sent, so any extras it carries reach the
        // screen.
        return Robolectric.buildActivity(screen, next).setup();
    }

    private ActivityController<NotificationThemeActivity> theme() {
        return open(R.id.btn_notification_theme, NotificationThemeActivity.class);
    }

    private SharedPreferences imagePrefs() {
        return app.getSharedPreferences("ImagePref", Context.MODE_PRIVATE);
    }

    private static <F> F page(NotificationThemeActivity theme, int i) {
        // The tab adapter keeps its fragments in page order: 0 wallpaper, 1 gallery, 2 GIF. The
        // cast to F is unchecked, so a wrong type only fails where the result is used.
        return (F) ((FragmentTabAdapter) theme.viewPager.getAdapter()).fragments.get(i);
    }

    private void assertRestarted() {
        String name = NotificationService.class.getName();
        // A choice is applied by stopping the service and starting it again; popping both intents
        // checks the stop and the start in turn.
        assertEquals(name, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(name, shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The width of the picture the restarted panel shows as its background. */
    private static int panelBackgroundWidth() {
        // A new service reads the stored background on create, so its image is what the restarted
        // panel would show.
        NotificationService panel = Robolectric.buildService(NotificationService.class).create().get();
        return panel.backgroundImage.getDrawable().getIntrinsicWidth();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int iconOf(TabLayout.Tab tab) {
        // Gives the drawable resource id the tab's icon was created from, which tells whether the
        // tab carries its active icon or its plain one.
        return shadowOf(tab.getIcon()).getCreatedFromResId();
    }

    @Test
    public void themeScreenTabsEyeAndBack() {
        NotificationThemeActivity theme = theme().get();
        TabLayout tabs = theme.tabLayout;
        // Spaces are removed so the check holds however the labels are spaced.
        assertEquals("WALLPAPER|GALLERY|GIF", (tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText()
                + "|" + tabs.getTabAt(2).getText()).replace(" ", ""));
        tabs.getTabAt(2).view.performClick();
        // The page change is posted, so the looper runs before the current item is read.
        idle();
        assertEquals(2, theme.viewPager.getCurrentItem());
        // Only the selected tab carries an active icon; the previous tab goes back to its plain
        // icon, as the switch to the gallery shows below for GIF.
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
    public void eyeTapsWithoutTheServiceDoNothingAndReachItOnceStarted() {
        // Creating and then destroying a service leaves no live instance, so the eye taps below
        // reach none and must do nothing.
        Robolectric.buildService(NotificationService.class).create().destroy();
        NotificationThemeActivity theme = Robolectric.setupActivity(NotificationThemeActivity.class);
        NotificationColorActivity colour = Robolectric.setupActivity(NotificationColorActivity.class);
        theme.eyeButton.performClick();
        colour.eyeView.performClick();

        service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        theme.eyeButton.performClick();
        assertEquals(View.VISIBLE, service.controlBarView.getVisibility());
        // Once a service is running, the eye shows the control bar and hides the open button.
        assertEquals(View.GONE, service.openButton.getVisibility());
    }

    @Test
    public void wallpaperTapDownloadsAndSetsBackground() throws Exception {
        NotificationThemeActivity theme = theme().get();
        WallpaperFragment wallpapers = page(theme, 0);
        // The list is fetched in the background, so the test idles until the adapter exists and
        // four items are laid out in a two-column grid.
        assertTrue(AppTestSupport.idleUntil(() -> wallpapers.wallpaperAdapter != null
                && wallpapers.recyclerView.getChildCount() == 4));
        assertEquals(2, ((GridLayoutManager) wallpapers.recyclerView.getLayoutManager()).getSpanCount());
        // Item URLs are the base from SplashActivity.DigitalData() plus the image path; index 1 is
        // w2.png.
        assertEquals(SplashActivity.DigitalData() + "images/w2.png", wallpapers.imageUrls.get(1));

        wallpapers.recyclerView.getChildAt(1).findViewById(R.id.imagebg).performClick();
        assertTrue(wallpapers.progressDialog.isShowing());
        // The tapped position is stored at once, while the download runs behind the progress
        // dialog.
        assertEquals(1, imagePrefs().getInt("positionwallpaper", -1));
        File file = new File(new File(app.getFilesDir(), "Background"), "image01.jpg");
        assertTrue(AppTestSupport.idleUntil(file::exists));
        // The saved file has the stub image's byte length, so it is written unchanged.
        assertEquals(new File("stubs/data/data/images/w2.png").length(), file.length());
        assertTrue(AppTestSupport.idleUntil(() -> imagePrefs().getString("ImagePath", null) != null));
        assertEquals(file.getAbsolutePath(), imagePrefs().getString("ImagePath", null));
        // ImageType 2 marks a downloaded wallpaper, against 1 for a gallery crop and 0 for a GIF
        // in the other tests; the Gif key stays unset.
        assertEquals(2, imagePrefs().getInt("ImageType", -1));
        assertNull(imagePrefs().getString("Gif", null));
        assertRestarted();
        // The restarted panel shows the downloaded picture, which is 64 pixels wide.
        assertEquals(64, panelBackgroundWidth());
        assertFalse(wallpapers.progressDialog.isShowing());
        idle();
        // After the list rebinds, the chosen item shows its check mark.
        assertEquals(View.VISIBLE, wallpapers.recyclerView.getChildAt(1).findViewById(R.id.setcheck).getVisibility());
    }

    @Test
    public void wallpaperTabOfflineShowsNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no networks at all, the wallpaper tab never starts loading: it shows its dialog and
        // never creates the progress dialog.
        shadowOf(cm).clearAllNetworks();
        NotificationThemeActivity theme = theme().get();
        WallpaperFragment wallpapers = page(theme, 0);
        assertTrue(wallpapers.noInternetDialog.isShowing());
        wallpapers.noInternetDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(wallpapers.noInternetDialog.isShowing());
        assertNull(wallpapers.progressDialog);
    }

    @Test
    public void wallpaperListEmptyMissingOrBrokenTakesTheLoadingDialogDown() throws Exception {
        // The stub wallpaper list is rewritten in place, so its bytes are saved first and restored
        // in finally, even if an assertion fails.
        Path list = Paths.get("stubs/data/data/wallpapers.json");
        byte[] saved = Files.readAllBytes(list);
        try {
            // An empty array: the loading dialog must close and no URLs are kept.
            Files.write(list, "{\"notificationbarbg\": []}".getBytes());
            WallpaperFragment empty = page(theme().get(), 0);
            assertTrue(AppTestSupport.idleUntil(() -> !empty.progressDialog.isShowing()));
            assertTrue(empty.imageUrls.isEmpty());

            // A missing file, and then unparseable text, must also close the dialog; only the
            // broken case is checked for the no-internet toast.
            Files.delete(list);
            WallpaperFragment missing = page(theme().get(), 0);
            assertTrue(AppTestSupport.idleUntil(() -> !missing.progressDialog.isShowing()));

            Files.write(list, "not a list".getBytes());
            WallpaperFragment broken = page(theme().get(), 0);
            assertTrue(AppTestSupport.idleUntil(() -> !broken.progressDialog.isShowing()));
            assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        } finally {
            Files.write(list, saved);
        }
    }

    private static void touch(View view, int action, float... xy) {
        // Coordinates come in x,y pairs, one pair per pointer; for example (90,150,330,150) makes
        // two pointers, id 0 at (90,150) and id 1 at (330,150).
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (props[i] = new PointerProperties()).id = i;
            (coords[i] = new PointerCoords()).x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the remaining arguments are meta state, button
        // state, x and y precision of 1, then device id, edge flags, source and flags, all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float matrix(ImageView view, int index) {
        float[] values = new float[9];
        // getValues fills the 3x3 matrix in row order, and index is one of the Matrix constants
        // such as MTRANS_X.
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void galleryPickCropAndDone() throws Exception {
        // The cropped bitmap is a static shared between screens, so it is cleared before the test
        // relies on this crop to set it.
        BitmapStore.croppedBitmap = null;
        ActivityController<NotificationThemeActivity> controller = theme();
        NotificationThemeActivity theme = controller.get();
        theme.tabLayout.getTabAt(1).view.performClick();
        idle();
        ImagePickerFragment gallery = page(theme, 1);
        assertEquals(View.GONE, gallery.doneImageView.getVisibility());

        // A cancelled pick changes nothing.
        gallery.galleryImageView.performClick();
        Intent pick = shadowOf(theme).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(theme).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(theme).getNextStartedActivity());

        // Returning a file URI for a stub image as the pick result starts the crop screen.
        Uri image = Uri.fromFile(new File("stubs/data/data/images/w1.png").getAbsoluteFile());
        gallery.galleryImageView.performClick();
        pick = shadowOf(theme).getNextStartedActivity();
        shadowOf(theme).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        Intent cropIntent = shadowOf(theme).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        // Pausing and stopping the theme screen puts it behind the crop screen as on a device; it
        // is restarted after the crop.
        controller.pause().stop();
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
        // The image is fitted into the crop frame after layout, so the looper runs before the
        // starting matrix is read.
        idle();
        ImageView framed = crop.findViewById(R.id.imgCrop);
        float x = matrix(framed, Matrix.MTRANS_X), scale = matrix(framed, Matrix.MSCALE_X);
        touch(framed, ACTION_DOWN, 100, 100);
        touch(framed, ACTION_MOVE, 130, 120);
        touch(framed, ACTION_UP, 130, 120);
        // A one-finger drag from (100,100) to (130,120) moves the image's x translation by the
        // same 30 pixels.
        assertEquals(x + 30, matrix(framed, Matrix.MTRANS_X), 0.01f);
        // A pinch: the second finger (pointer index 1) comes down, and the two spread apart.
        touch(framed, ACTION_DOWN, 110, 150);
        // 0x100 is pointer index 1 shifted left by ACTION_POINTER_INDEX_SHIFT (8), so this is the
        // second finger's down.
        touch(framed, ACTION_POINTER_DOWN | 0x100, 110, 150, 310, 150);
        touch(framed, ACTION_MOVE, 90, 150, 330, 150);
        // The fingers start 200 apart, are 240 apart after the first move and 400 after the
        // second, a twofold spread, so the scale must grow by more than 1.5.
        touch(framed, ACTION_MOVE, 10, 150, 410, 150);
        touch(framed, ACTION_POINTER_UP | 0x100, 10, 150, 410, 150);
        touch(framed, ACTION_UP, 10, 150);
        assertTrue(matrix(framed, Matrix.MSCALE_X) > scale * 1.5f);

        // The crop button cuts exactly the frame's area: the bitmap matches the frame's size, and
        // a Base64 copy is stored under img_gal with type 3 in notification_bar.
        crop.findViewById(R.id.lil_crop).performClick();
        View frame = crop.findViewById(R.id.relImgCrop);
        assertEquals(frame.getWidth() + "x" + frame.getHeight(),
                BitmapStore.croppedBitmap.getWidth() + "x" + BitmapStore.croppedBitmap.getHeight());
        SharedPreferences bar = app.getSharedPreferences("notification_bar", Context.MODE_PRIVATE);
        assertEquals(3, bar.getInt("type", -1));
        byte[] png = Base64.decode(bar.getString("img_gal", ""), Base64.DEFAULT);
        assertEquals(frame.getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        assertTrue(crop.isFinishing());

        // Bringing the theme screen back shows the crop in the gallery page and reveals the done
        // button.
        controller.restart().start().resume();
        assertEquals(View.VISIBLE, gallery.doneImageView.getVisibility());
        assertSame(BitmapStore.croppedBitmap, ((BitmapDrawable) gallery.cropImageView.getDrawable()).getBitmap());
        // Done saves the crop as a .jpg under the external Pictures directory, records it with
        // ImageType 1 and restarts the panel, which then shows a picture as wide as the crop.
        gallery.doneImageView.performClick();
        String saved = imagePrefs().getString("ImagePath", null);
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        assertTrue(saved, saved.startsWith(pictures.getAbsolutePath()) && saved.endsWith(".jpg"));
        assertEquals(BitmapStore.croppedBitmap.getWidth(), BitmapFactory.decodeFile(saved).getWidth());
        assertEquals(1, imagePrefs().getInt("ImageType", -1));
        assertNull(imagePrefs().getString("Gif", null));
        assertRestarted();
        assertEquals(BitmapStore.croppedBitmap.getWidth(), panelBackgroundWidth());
    }

    @Test
    public void gifTapStoresChoiceAndRestartsService() {
        NotificationThemeActivity theme = theme().get();
        theme.tabLayout.getTabAt(2).view.performClick();
        idle();
        GifFragment gifs = page(theme, 2);
        // The GIF page lists ten items; tapping the third (child 2) stores pos 3, one more than
        // the child index, with ImageType 0 and Gif set to "gif".
        assertEquals(10, gifs.adapter.getItemCount());
        gifs.recyclerView.getChildAt(2).findViewById(R.id.Imagebg).performClick();
        assertEquals("gif", imagePrefs().getString("Gif", null));
        assertEquals(3, imagePrefs().getInt("pos", -1));
        assertEquals(0, imagePrefs().getInt("ImageType", -1));
        assertRestarted();
        idle();
        // After rebinding, only the chosen item shows its check mark; the first item is checked to
        // be off.
        assertEquals(View.VISIBLE, gifs.recyclerView.getChildAt(2).findViewById(R.id.setcheck).getVisibility());
        assertEquals(View.GONE, gifs.recyclerView.getChildAt(0).findViewById(R.id.setcheck).getVisibility());
    }

    /** Opens a swatch's picker, checks where it starts, picks a preset and selects it. */
    private int pickColour(NotificationColorActivity screen, int swatch, int expectedStart, int preset) {
        screen.findViewById(swatch).performClick();
        idle();
        // The picker is found by its fragment tag once the looper has shown it; its color argument
        // is the colour it starts from.
        ColorPickerDialog picker = (ColorPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        assertEquals(expectedStart, picker.getArguments().getInt("color"));
        int colour = ColorPickerDialog.MATERIAL_COLORS[preset];
        // The preset's panel is found by colour in the dialog's view tree and clicked; the
        // positive button then confirms the choice.
        assertTrue(clickPanel(picker.getDialog().getWindow().getDecorView(), colour));
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return colour;
    }

    private static boolean clickPanel(View view, int colour) {
        // Searches the view tree depth first and clicks the first panel whose colour matches; the
        // loop stops as soon as a click succeeds, and false means no panel matched.
        if (view instanceof ColorPanelView && ((ColorPanelView) view).getColor() == colour) {
            return view.performClick();
        }
        boolean clicked = false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount() && !clicked; i++) {
            clicked = clickPanel(((ViewGroup) view).getChildAt(i), colour);
        }
        return clicked;
    }

    private static int tint(ImageView view) {
        // Swatches and tiles are tinted with a PorterDuffColorFilter whose colour is the tint; a
        // view with another filter type fails the cast.
        return ((PorterDuffColorFilter) view.getColorFilter()).getColor();
    }

    @Test
    public void colourSwatchesStoreTintAndColourThePanel() {
        // With airplane mode on, the airplane tile takes the selected colour and the data tile the
        // plain icon colour, as the checks at the end expect.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        NotificationColorActivity screen = open(R.id.btn_notification_color, NotificationColorActivity.class).get();
        // With nothing stored, the icon picker starts from browser_actions_bg_grey and the
        // selected-icon picker from colorPrimary; each pick tints its swatch, stores the colour
        // and restarts the panel.
        int icon = pickColour(screen, R.id.icon_color, app.getColor(R.color.browser_actions_bg_grey), 3);
        assertEquals(icon, tint(screen.iconColorView));
        assertEquals(icon, imagePrefs().getInt("icon_color", 0));
        assertRestarted();
        int selected = pickColour(screen, R.id.select_icon_color, app.getColor(R.color.colorPrimary), 6);
        assertEquals(selected, tint(screen.selectIconColorView));
        assertEquals(selected, imagePrefs().getInt("se_color", 0));
        assertRestarted();

        // Reopened, the swatches show the stored colours and the picker starts from them.
        NotificationColorActivity again = Robolectric.setupActivity(NotificationColorActivity.class);
        assertEquals(selected, tint(again.selectIconColorView));
        // The picker now starts from the stored colour, and preset 5 replaces it.
        icon = pickColour(again, R.id.icon_color, icon, 5);

        // A fresh service reads the stored colours; the eye reveals the control bar and the
        // quick-settings tiles show those colours.
        service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        again.eyeView.performClick();
        idle();
        assertEquals(View.VISIBLE, service.controlBarView.getVisibility());
        QuickSettingsPagerAdapter tiles = (QuickSettingsPagerAdapter) service.viewPager.getAdapter();
        assertEquals(icon, tiles.dataText.getCurrentTextColor());
        assertEquals(icon, tint(tiles.dataIcon));
        assertEquals(selected, tiles.airplaneText.getCurrentTextColor());
        assertEquals(selected, tint(tiles.airplaneIcon));
    }
}
