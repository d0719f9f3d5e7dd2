/*
 * Supplies the value stored in a ValueHolder. The holder is read on every provide call, not when
 * the provider is built.
 */
package app.ads;

public final class HolderProvider implements ObjectProvider {
    public final ValueHolder holder;

    @Override
    public final Object provide() {
        com.google.android.gms.internal.ads.hi value = this.holder.value;
        com.google.android.gms.internal.ads.kr.d(value);
        return value;
    }

    public HolderProvider(ValueHolder holder) {
        this.holder = holder;
    }
}
