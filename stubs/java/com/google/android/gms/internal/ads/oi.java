// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name oi:
// broadcaster that calls an action on every registered listener, each on its executor.
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.function.Consumer;

import app.ads.ListenerEntry;

public class oi<T> {
    public final Set<ListenerEntry<T>> listeners;

    public oi(Set<ListenerEntry<T>> listeners) {
        this.listeners = listeners;
    }

    public final void L0(Consumer<T> action) {
        for (ListenerEntry<T> entry : listeners) {
            entry.executor.execute(() -> action.accept(entry.listener));
        }
    }
}
