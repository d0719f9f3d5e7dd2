/*
 * Holds one shared EmptyValue, built with 0.
 */
package app.ads;

public final class EmptyHolder {
    public static final EmptyValue EMPTY = new EmptyValue(0);
}
