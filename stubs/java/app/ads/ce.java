// Stand-in for a Google Mobile Ads SDK piece (shrunk name ce): turns an ad request into the form the
// loader takes. The stand-in's loader takes the request as it is.
package app.ads;

import android.content.Context;

public final class ce {
    public static final ce a = new ce();

    public we a(Context context, we request) {
        return request;
    }
}
