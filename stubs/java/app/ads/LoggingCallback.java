// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// future callback that logs the outcome with a message.
package app.ads;

import android.util.Log;

public final class LoggingCallback {
    public final String message;
    public final int priority;

    public LoggingCallback(String message, int priority) {
        this.message = message;
        this.priority = priority;
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable t) {
        Log.println(Math.max(Log.VERBOSE, priority), "Ads", message + ": " + t);
    }
}
