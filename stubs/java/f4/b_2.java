// Stand-in for the Google Mobile Ads SDK's native ad under its shrunk name f4.b_2, with its loaded
// listener c_2. The same ad as com.google.android.gms.ads.nativead.NativeAd.
package f4;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
