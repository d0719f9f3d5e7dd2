/*
 * Returns an object chosen by the type code fixed at construction. Code 0 returns the shared
 * APP_OPEN constant; any other code returns a new AdDefaults on each call.
 */
package app.ads;

public final class TypedProvider implements ObjectProvider {
    public final int type;

    public TypedProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object provide() {
        switch (type) {
            case 0:
                return com.google.android.gms.internal.ads.h5_2.APP_OPEN;
            default:
                return new AdDefaults();
        }
    }
}
