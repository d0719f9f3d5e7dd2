/*
 * Click handler for the no-internet dialog's button; it closes that dialog on the fragment it was
 * given.
 */
package ui.wallpaper;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public DismissClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.noInternetDialog.dismiss();
    }
}
