/*
 * Interface whose only member is the shared constant EMPTY, built as ik(5).
 */
package app.ads;

public interface DefaultFactoryHolder {
    DefaultFactoryHolder EMPTY = new com.google.android.gms.internal.ads.ik(5);
}
