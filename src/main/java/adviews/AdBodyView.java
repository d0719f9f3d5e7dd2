package adviews;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The body view of a native ad view.
 */
public class AdBodyView {
    /**
     * Sets the body view's visibility and returns the view.
     */
    public static View show(NativeAdView adView, int visibility) {
        // The ad view must have a body view registered, since its visibility is set without a null
        // check.
        View view = adView.getBodyView();
        view.setVisibility(visibility);
        return view;
    }
}
