// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// executor listeners run on.
package app.ads;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}
