// Stand-in for the Google Mobile Ads SDK's banner view (shrunk name s3.f_2). Loading a request shows
// one plain test banner inside the view at once.
package s3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class f_2 extends FrameLayout {
    public String adUnitId;
    public d_2 adSize;

    public f_2(Context context) {
        super(context);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner: the test ad replaces whatever the view showed before. */
    public void a(c_2 request) {
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText("Test Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        int height = Math.round((adSize != null ? adSize.height : 50) * density);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
