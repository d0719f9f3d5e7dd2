/*
 * Null checks, a set hash that does not depend on order, an escaper that renders a byte sequence
 * as printable text, tracing guarded by API level, and bulk removal from a set.
 */
package utils;

import android.os.Trace;

import com.google.android.gms.internal.ads.tw;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import ads.CountingCollection;
import ads.DeviceInfo;

public class ObjectUtils {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }

    /**
     * 由集合元素哈希值求该集合哈希值.注意:空集合的哈希值为0.
     * @param coll 集合
     * @return 该集合的哈希.
     */
    public static int setHashCode(Set<?> coll) {
        int h = 0;
        for(Object o : coll) {
            // Addition does not depend on element order and may wrap past the int range. Null
            // elements add 0, so a set of the Integers 1 and 2 hashes to 3.
            h += (o == null) ? 0 : o.hashCode();
        }
        return h;
    }

    public static String escapeBytes(tw bytes) {
        StringBuilder builder = new StringBuilder(bytes.x());

        for(int i = 0; i < bytes.x(); ++i) {
            int value = bytes.p(i);
            // Values with a named escape in this chain get that two-character form. Values 32 to
            // 126 are copied as characters, and all others fall through to octal.
            if (value == 34) {
                builder.append("\\\"");
            } else if (value == 39) {
                builder.append("\\'");
            } else if (value == 92) {
                builder.append("\\\\");
            } else if (value == 7) {
                builder.append("\\a");
            } else if (value == 8) {
                builder.append("\\b");
            } else if (value == 12) {
                builder.append("\\f");
            } else if (value == 10) {
                builder.append("\\n");
            } else if (value == 13) {
                builder.append("\\r");
            } else if (value == 9) {
                builder.append("\\t");
            } else if (value == 11) {
                builder.append("\\v");
            } else if (value >= 32 && value <= 126) {
                builder.append((char)value);
            } else {
                builder.append('\\');
                // Three octal digits are taken from the low eight bits only: 200 gives backslash
                // 310, since 3·64 + 1·8 + 0 = 200.
                builder.append((char)('0' + (value >>> 6 & 3)));
                builder.append((char)('0' + (value >>> 3 & 7)));
                builder.append((char)('0' + (value & 7)));
            }
        }

        return builder.toString();
    }


    public static void beginTrace(String sectionName) {
        // android.os.Trace exists only from API 18, so older devices skip tracing.
        if (DeviceInfo.sdkInt >= 18) {
            Trace.beginSection(sectionName);
        }

    }

    public static void endTrace() {
        if (DeviceInfo.sdkInt >= 18) {
            Trace.endSection();
        }

    }
    public static boolean removeAll(Set<?> set, Collection<?> collection) {
        // getClass() throws NullPointerException on a null collection before set is changed.
        collection.getClass();
        Object toRemove = collection;
        if (collection instanceof CountingCollection) {
            toRemove = ((CountingCollection)collection).elements();
        }

        // When the collection to remove is a Set larger than set, set is walked with one contains
        // call per element. Otherwise each element of the collection is removed from set.
        if (toRemove instanceof Set && ((Collection)toRemove).size() > set.size()) {
            Iterator iterator = set.iterator();
            boolean changed = false;

            while(iterator.hasNext()) {
                if (((Collection)toRemove).contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }

            return changed;
        } else {
            return removeEach(set, ((Collection)toRemove).iterator());
        }
    }
    public static boolean removeEach(Set<?> set, Iterator<?> iterator) {
        boolean changed;
        // |= does not short-circuit, so set.remove runs for every element even after a change.
        // Duplicate elements simply return false.
        for(changed = false; iterator.hasNext(); changed |= set.remove(iterator.next())) {
        }

        return changed;
    }
}
