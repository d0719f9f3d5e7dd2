package common;

import android.graphics.Bitmap;

/**
 * Hands bitmaps between screens: the gallery picker leaves the chosen picture in
 * {@link #selectedBitmap} for the crop screen, which leaves its result in {@link #croppedBitmap}
 * for the picker to show and save.
 */
public class BitmapStore {
    /**
     * Static, so each bitmap outlives the screens and stays until the next one is assigned.
     */
    public static Bitmap selectedBitmap;
    public static Bitmap croppedBitmap;
}
