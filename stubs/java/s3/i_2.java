// Stand-in for the Google Mobile Ads SDK's initializer (shrunk name s3.i_2): initialising needs no
// work, so the listener hears at once that it is done.
package s3;

import android.content.Context;

public final class i_2 {
    public static void a(Context context, x3.c_2 listener) {
        if (listener != null) {
            listener.a(new x3.b_2());
        }
    }
}
