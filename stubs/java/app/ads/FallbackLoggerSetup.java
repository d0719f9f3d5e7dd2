// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// logger setup used when logging is disabled: completes at once.
package app.ads;

import tasks.TaskSource;

public final class FallbackLoggerSetup implements Runnable {
    public final TaskSource<LogSettings> completer;

    public FallbackLoggerSetup(TaskSource<LogSettings> completer) {
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.setResult(new LogSettings());
    }
}
