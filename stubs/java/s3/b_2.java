// Stand-in for the Google Mobile Ads SDK's native ad loader (shrunk name s3.b_2) and its builder a_2.
// The fields are read by the project: c.J3(a.a(b, request)) loads an ad.
package s3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.i9_2;
import com.google.android.gms.internal.ads.q7_2;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.z6_2;

import app.ads.ce;
import app.ads.jm;
import app.ads.ne;
import app.ads.ud;

public class b_2 {
    public final ce a;
    public final Context b;
    public final h9_2 c;

    public b_2(Context context, h9_2 loader, ce requestFactory) {
        this.b = context;
        this.c = loader;
        this.a = requestFactory;
    }

    public static class a_2 {
        public final Context a;
        public final q7_2 b;

        public a_2(Context context, String adUnitId) {
            this.a = context;
            this.b = (q7_2) new z6_2(ne.f.b, context, adUnitId, new uc()).d(context, false);
        }

        /** Native ads loaded by this loader are handed to the listener. */
        public a_2 b(final f4.b_2.c_2 listener) {
            try {
                b.Y2(new jm(ad -> listener.a((f4.b_2) ad)));
            } catch (RemoteException e) {
                a4.i0_2.k("Failed to add google native ad listener", e);
            }
            return this;
        }

        public a_2 c(s3.a_2 listener) {
            try {
                b.x3(new ud(listener));
            } catch (RemoteException e) {
                a4.i0_2.k("Failed to set AdListener.", e);
            }
            return this;
        }

        public b_2 a() {
            try {
                return new b_2(a, b.a(), ce.a);
            } catch (RemoteException e) {
                a4.i0_2.h("Failed to build AdLoader.", e);
                return new b_2(a, new h9_2(new i9_2()), ce.a);
            }
        }
    }
}
