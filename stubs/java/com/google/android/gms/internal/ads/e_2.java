// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name e_2:
// continuation that sends a built log event once the logger is set up; gives whether setup succeeded.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.function.Function;

import app.ads.LogEventBuilder;
import tasks.PendingTask;

public final class e_2 implements Function<PendingTask<?>, Boolean> {
    public final LogEventBuilder event;
    public final int eventCode;

    public e_2(LogEventBuilder event, int eventCode) {
        this.event = event;
        this.eventCode = eventCode;
    }

    @Override
    public Boolean apply(PendingTask<?> loggerTask) {
        if (!loggerTask.isSuccessful()) {
            return false;
        }
        event.i = true;
        g1_2 built = event.h;
        Log.v("AdEventLog", eventCode + " " + built.packageName + " " + built.durationMs + "ms");
        return true;
    }
}
