// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// read-only list of strings.
package app.ads;

import java.util.List;

public interface ReadOnlyLazyStrings extends List<String> {
}
