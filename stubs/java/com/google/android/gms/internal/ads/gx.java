// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name gx:
// builder of a message, starting from an instance.
package com.google.android.gms.internal.ads;

public abstract class gx<MessageT, BuilderT extends gx<MessageT, BuilderT>> {
    public MessageT instance;

    protected gx(MessageT instance) {
        this.instance = instance;
    }
}
