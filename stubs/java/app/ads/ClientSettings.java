// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// current values of the settings (their defaults).
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();

    public final Map<Flag<?>, Object> flagValues = new HashMap<>();

    private ClientSettings() {
        flagValues.put(Flags.LOAD_TIMEOUT_SECONDS, Flags.LOAD_TIMEOUT_SECONDS.defaultValue);
    }
}
