/*
 * Logs ad events once an asynchronous logger setup finishes. create starts the setup on the
 * executor and keeps its pending result as loggerTask. Every log call then chains onto that task.
 * The helper methods all forward to logEvent and fill the fields they don't use with null, or with
 * 0 for the duration.
 */
package app.ads;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.Executor;

import logging.LoggerSetupTask;
import tasks.PendingTask;
import tasks.TaskSource;

public final class ClearcutLogger {
    /**
     * Completes when the setup task started in create finishes. Every logged event waits on it.
     */
    public final PendingTask<LogSettings> loggerTask;
    public final Context context;
    public final Executor executor;
    public final boolean enabled;

    public static ClearcutLogger create(Context context, Executor executor, boolean enabled) {
        TaskSource<LogSettings> completer = new TaskSource<>();
        // Enabled loggers run the real setup. Disabled ones run a fallback that completes the same
        // source.
        executor.execute(enabled ? new LoggerSetupTask(context, completer) : new FallbackLoggerSetup(completer));
        return new ClearcutLogger(context, executor, completer.task, enabled);
    }

    /**
     * Shared by all instances. Each event reads the value once, so a change affects only events
     * logged after it.
     */
    public static volatile int logSource = 1;

    public ClearcutLogger(Context context, Executor executor, PendingTask<LogSettings> loggerTask, boolean enabled) {
        this.context = context;
        this.executor = executor;
        this.loggerTask = loggerTask;
        this.enabled = enabled;
    }

    public final PendingTask<Boolean> logDuration(int timeToPrecache, long duration) {
        return logEvent(timeToPrecache, duration, null, null, null, null);
    }

    public final PendingTask<Boolean> logException(int timeToPrecache, long duration, Exception e) {
        return logEvent(timeToPrecache, duration, e, null, null, null);
    }

    public final PendingTask<Boolean> logMessage(int timeToPrecache, String message) {
        // Messages carry no duration, so 0 is passed.
        return logEvent(timeToPrecache, 0L, null, null, null, message);
    }

    public final PendingTask logDetail(int timeToPrecache, long duration, String detail) {
        return logEvent(timeToPrecache, duration, null, detail, null, null);
    }

    public final PendingTask<Boolean> logEvent(int timeToPrecache, long duration, Exception e, String detail, Map<String, String> extras, String message) {
        // When disabled, nothing is built. The result only reports whether the setup task
        // succeeded.
        if (!this.enabled) {
            return this.loggerTask.continueWith(executor, PendingTask::isSuccessful);
        }
        // Fields are added in this order: package name, duration, source, then the optional
        // exception, message and detail.
        LogEventBuilder log = com.google.android.gms.internal.ads.g1_2.w();
        String packageName = this.context.getPackageName();
        // Each setter copies the message first if it has already been built.
        if (log.i) {
            log.m();
            log.i = false;
        }
        com.google.android.gms.internal.ads.g1_2.D(log.h, packageName);
        if (log.i) {
            log.m();
            log.i = false;
        }
        com.google.android.gms.internal.ads.g1_2.y(log.h, duration);
        int source = ClearcutLogger.logSource;
        if (log.i) {
            log.m();
            log.i = false;
        }
        com.google.android.gms.internal.ads.g1_2.E(log.h, source);
        // The full stack trace is recorded as text, followed by the exception's class name.
        if (e != null) {
            Object traceHolder = com.google.android.gms.internal.ads.ko.a;
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String stacktrace = writer.toString();
            if (log.i) {
                log.m();
                log.i = false;
            }
            com.google.android.gms.internal.ads.g1_2.z(log.h, stacktrace);
            String name = e.getClass().getName();
            if (log.i) {
                log.m();
                log.i = false;
            }
            com.google.android.gms.internal.ads.g1_2.A(log.h, name);
        }
        if (message != null) {
            if (log.i) {
                log.m();
                log.i = false;
            }
            com.google.android.gms.internal.ads.g1_2.B(log.h, message);
        }
        if (detail != null) {
            if (log.i) {
                log.m();
                log.i = false;
            }
            com.google.android.gms.internal.ads.g1_2.C(log.h, detail);
        }
        // The entry is handed on only after loggerTask completes, and it runs on the same
        // executor.
        return loggerTask.continueWith(executor, new com.google.android.gms.internal.ads.e_2(log, timeToPrecache));
    }
}
