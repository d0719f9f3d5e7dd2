/*
 * Builder that passes the result of ru.y() to its gx base. Both constructors do this in the same
 * way, so each new builder starts from that value.
 */
package app.ads;

/**
 * Builder of {@code ru} messages.
 */
public final class MessageBuilder extends com.google.android.gms.internal.ads.gx<com.google.android.gms.internal.ads.ru, MessageBuilder> {

    public MessageBuilder() {
        super(com.google.android.gms.internal.ads.ru.y());
    }

    public MessageBuilder(com.google.android.gms.internal.ads.rt template) {
        super(com.google.android.gms.internal.ads.ru.y());
    }
}
