// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// empty set of map entries.
package app.ads;

import java.util.Collections;
import java.util.Map;

public final class EmptyEntrySet {
    public static final Iterable<Map.Entry<Object, Object>> ITERABLE = Collections.emptySet();
}
