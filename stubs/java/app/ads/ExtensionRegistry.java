// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// registry of message extensions; only the empty one is used.
package app.ads;

public final class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
