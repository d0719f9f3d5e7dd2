// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name u0_2:
// component whose event log g takes a message with its time, then the component's description.
package com.google.android.gms.internal.ads;

public class u0_2 {
    public final EventLog g;

    public u0_2(EventLog g) {
        this.g = g;
    }

    public interface EventLog {
        void a(String message, long elapsedTime);

        void b(String description);
    }
}
