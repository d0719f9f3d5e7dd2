// Stand-in for Google Mobile Ads SDK (not served): runtime holder of the SDK's shared parts.
package adruntime;

import com.google.android.gms.ads.internal.util.n_2;

import java.util.function.Supplier;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    private final n_2 util = new n_2();
    public final Supplier<n_2> utilSupplier = () -> util;
}
