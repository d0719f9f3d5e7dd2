// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name xh:
// listeners of a request component, through a relay.
package com.google.android.gms.internal.ads;

import ads.ListenerRelay;

public final class xh {
    public final ListenerRelay<?> relay;

    public xh(ListenerRelay<?> relay) {
        this.relay = relay;
    }
}
