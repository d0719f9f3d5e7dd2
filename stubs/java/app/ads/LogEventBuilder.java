// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// builder of a log event (g1_2): h is the event, i marks it built, m() copies it.
package app.ads;

public final class LogEventBuilder {
    public com.google.android.gms.internal.ads.g1_2 h = new com.google.android.gms.internal.ads.g1_2();
    public boolean i;

    /** Replaces the built event with a copy, so setters do not change an event already handed out. */
    public void m() {
        h = h.copy();
    }
}
