// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// pending ad result.
package app.ads;

import java.util.concurrent.Future;

public interface AdFuture<AdT> extends Future<AdT> {
}
