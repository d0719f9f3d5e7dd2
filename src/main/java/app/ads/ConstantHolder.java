/*
 * Holds one shared EntryValue default, built with 2.
 */
package app.ads;

public final class ConstantHolder {
    public static final EntryValue DEFAULT = new EntryValue(2);
}
