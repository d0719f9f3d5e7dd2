package adviews;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The call to action view of a native ad view.
 */
public class AdCallToActionView {
    /**
     * Sets the call to action view's visibility and returns the view.
     */
    public static View show(NativeAdView adView, int visibility) {
        // The ad view must have a call to action view registered, since its visibility is set
        // without a null check.
        View view = adView.getCallToActionView();
        view.setVisibility(visibility);
        return view;
    }
}
