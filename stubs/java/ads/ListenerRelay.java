// Stand-in for Google Mobile Ads SDK (not served): relay that hands events on to a listener set
// later.
package ads;

public final class ListenerRelay<T> {
    public T listener;
}
