// Stand-in for Google Mobile Ads SDK (not served): a created request component and its
// configuration.
package ads;

public final class ComponentBundle {
    public final Object component;
    public final Object config;

    public ComponentBundle(Object component, Object config) {
        this.component = component;
        this.config = config;
    }
}
