// Stand-in for Google Mobile Ads SDK (not served): sets up the event logger for the context.
package logging;

import android.content.Context;

import app.ads.LogSettings;
import tasks.TaskSource;

public final class LoggerSetupTask implements Runnable {
    public final Context context;
    public final TaskSource<LogSettings> completer;

    public LoggerSetupTask(Context context, TaskSource<LogSettings> completer) {
        this.context = context;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.setResult(new LogSettings());
    }
}
