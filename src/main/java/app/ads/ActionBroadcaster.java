/*
 * Implements ActionListener over a set of listener entries: onAction passes the
 * ActionListener::onAction method reference to the inherited L0.
 */
package app.ads;

import java.util.Set;

public final class ActionBroadcaster extends com.google.android.gms.internal.ads.oi<ActionListener> implements ActionListener {
    public ActionBroadcaster(Set<ListenerEntry<ActionListener>> listeners) {
        super(listeners);
    }

    @Override
    public final void onAction() {
        L0(ActionListener::onAction);
    }
}
