package adviews;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The icon view of a native ad view.
 */
public class AdIconView {
    /**
     * Shows the icon drawable in the view and sets the ad view's icon view visibility.
     */
    public static void setIcon(ImageView iconView, Drawable icon, NativeAdView adView, int visibility) {
        // The drawable goes into iconView, but the visibility is set on the ad view's own icon
        // view, which must be registered.
        iconView.setImageDrawable(icon);
        adView.getIconView().setVisibility(visibility);
    }
}
