package adviews;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Binds a native ad's headline.
 */
public class AdHeadlineBinder {
    /**
     * Puts the headline into the view; returns the view, or null when the ad has no headline.
     */
    public static TextView bind(NativeAd nativeAd, TextView headlineView) {
        // The text is set even when the headline is null, so an earlier headline never stays in
        // the view.
        String headline = nativeAd.getHeadline();
        headlineView.setText(headline);
        return headline == null ? null : headlineView;
    }
}
