// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name em:
// loader of app-open ads.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import ads.ComponentLoader;
import ads.RequestLoader;

public final class em implements RequestLoader {
    public final km loader;
    public final ComponentLoader componentLoader;
    public final Object config;
    public final Object settings;
    public final Executor executor;

    public em(km loader, ComponentLoader componentLoader, Object config, Object settings, Executor executor) {
        this.loader = loader;
        this.componentLoader = componentLoader;
        this.config = config;
        this.settings = settings;
        this.executor = executor;
    }
}
