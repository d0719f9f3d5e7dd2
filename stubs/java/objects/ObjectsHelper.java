// Stand-in for Google Play services' object helper (not served): hands on to java.util.Objects.
package objects;

import java.util.Objects;

public final class ObjectsHelper {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
