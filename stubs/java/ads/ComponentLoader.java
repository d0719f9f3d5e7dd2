// Stand-in for Google Mobile Ads SDK (not served): runs a request component on an executor.
package ads;

import java.util.concurrent.Executor;

public final class ComponentLoader {
    public final Object component;
    public final Executor executor;

    public ComponentLoader(Object component, Executor executor) {
        this.component = component;
        this.executor = executor;
    }
}
