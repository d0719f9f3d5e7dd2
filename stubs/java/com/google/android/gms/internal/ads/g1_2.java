// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name g1_2:
// log event message; the static setters fill its fields, w() starts a builder.
package com.google.android.gms.internal.ads;

import app.ads.LogEventBuilder;

public final class g1_2 {
    public String packageName;
    public long durationMs;
    public int logSource;
    public String stackTrace;
    public String exceptionName;
    public String message;
    public String detail;

    public static LogEventBuilder w() {
        return new LogEventBuilder();
    }

    public g1_2 copy() {
        g1_2 copy = new g1_2();
        copy.packageName = packageName;
        copy.durationMs = durationMs;
        copy.logSource = logSource;
        copy.stackTrace = stackTrace;
        copy.exceptionName = exceptionName;
        copy.message = message;
        copy.detail = detail;
        return copy;
    }

    public static void D(g1_2 event, String packageName) {
        event.packageName = packageName;
    }

    public static void y(g1_2 event, long durationMs) {
        event.durationMs = durationMs;
    }

    public static void E(g1_2 event, int logSource) {
        event.logSource = logSource;
    }

    public static void z(g1_2 event, String stackTrace) {
        event.stackTrace = stackTrace;
    }

    public static void A(g1_2 event, String exceptionName) {
        event.exceptionName = exceptionName;
    }

    public static void B(g1_2 event, String message) {
        event.message = message;
    }

    public static void C(g1_2 event, String detail) {
        event.detail = detail;
    }
}
