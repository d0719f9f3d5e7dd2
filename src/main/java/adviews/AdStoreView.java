package adviews;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The store view of a native ad view.
 */
public class AdStoreView {
    /**
     * Sets the store view's visibility and returns the view.
     */
    public static View show(NativeAdView adView, int visibility) {
        // The ad view must have a store view registered, since its visibility is set without a
        // null check.
        View view = adView.getStoreView();
        view.setVisibility(visibility);
        return view;
    }
}
