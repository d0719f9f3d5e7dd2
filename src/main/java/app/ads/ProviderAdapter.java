/*
 * ObjectProvider that reads source.value on every provide call instead of keeping it.
 */
package app.ads;

public final class ProviderAdapter implements ObjectProvider {
    public final ValueHolder source;

    public ProviderAdapter(ValueHolder source) {
        this.source = source;
    }

    @Override
    public final Object provide() {
        return this.source.value;
    }
}
