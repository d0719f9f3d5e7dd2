// Stand-in for Google Mobile Ads SDK (not served): the settings the project reads.
package ads;

public final class Flags {
    public static final Flag<Boolean> settingsWithoutLock = new Flag<>("settings_without_lock", false);
    /** Number of app-open ads allowed; 0 leaves app-open ads off. */
    public static final Flag<Integer> appOpenLimit = new Flag<>("app_open_limit", 0);
    public static final Flag<Boolean> appOpenNeedsSettings = new Flag<>("app_open_needs_settings", true);
}
