// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// list of strings that can give an unmodifiable view.
package app.ads;

import java.util.List;

public interface LazyStrings {
    List<String> unmodifiableView();
}
