// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// the settings the project reads.
package app.ads;

public final class Flags {
    public static final Flag<Integer> LOAD_TIMEOUT_SECONDS = new Flag<>("load_timeout_seconds", 60);
}
