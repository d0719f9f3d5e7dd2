// Stand-in for Google Mobile Ads SDK (not served): factory of request components.
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.xh;

public interface ComponentFactory {
    ComponentBundle create(bn format, Context context, RequestParams params, xh listeners);
}
