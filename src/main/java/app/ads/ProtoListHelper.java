/*
 * Manages list fields of an object at a given offset, read through vx.l and written back through
 * vx.c.z. mutableListAt swaps an empty or read-only list for a writable one of the matching kind
 * with room to grow, and stores it back so callers can add to the returned list. makeImmutable
 * puts a read-only form in place, and mergeLists appends one object's list to another's.
 */
package app.ads;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListHelper extends ListFieldAccess {
    /**
     * Class of the wrapper that Collections.unmodifiableList returns for an empty list; lists of
     * this class or a subclass are treated as read-only.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public static <L> List<L> mutableListAt(Object obj, long offset, int i) {
        List list = (List) com.google.android.gms.internal.ads.vx.l(obj, offset);
        // Even an empty list is replaced by a fresh one of the same kind with capacity i.
        if (list.isEmpty()) {
            if (list instanceof LazyStrings) {
                list = new LazyStringArray(i);
            } else if (list instanceof PrimitiveList && list instanceof ProtoList) {
                list = ((ProtoList) list).copyWithCapacity(i);
            } else {
                list = new ArrayList(i);
            }
            com.google.android.gms.internal.ads.vx.c.z(obj, offset, list);
        } else {
            AbstractList copy;
            // A read-only list is copied into a larger writable one: 3 elements with i = 2 give an
            // ArrayList of capacity 5 holding those 3.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                copy = new ArrayList(list.size() + i);
                copy.addAll(list);
            } else if (list instanceof ReadOnlyLazyStrings) {
                copy = new LazyStringArray(list.size() + i);
                copy.addAll(copy.size(), (ReadOnlyLazyStrings) list);
            } else if (list instanceof PrimitiveList && (list instanceof ProtoList)) {
                ProtoList protoList = (ProtoList) list;
                // A modifiable primitive list is used in place; a frozen one is copied with room
                // for i more and stored back.
                if (protoList.isModifiable()) {
                    return list;
                }
                ProtoList resized = protoList.copyWithCapacity(list.size() + i);
                com.google.android.gms.internal.ads.vx.c.z(obj, offset, resized);
                return resized;
            } else {
                return list;
            }
            com.google.android.gms.internal.ads.vx.c.z(obj, offset, copy);
            list = copy;
        }
        return list;
    }

    @Override
    public final void makeImmutable(Object obj, long offset) {
        List unmodifiableList;
        List list = (List) com.google.android.gms.internal.ads.vx.l(obj, offset);
        // Primitive proto lists are frozen in place and not stored back. Lists already of
        // UNMODIFIABLE_LIST_CLASS are left alone, and other lists are replaced by a read-only view
        // or wrapper.
        if (list instanceof LazyStrings) {
            unmodifiableList = ((LazyStrings) list).unmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof PrimitiveList) && (list instanceof ProtoList)) {
                ProtoList protoList = (ProtoList) list;
                if (protoList.isModifiable()) {
                    protoList.makeImmutable();
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        com.google.android.gms.internal.ads.vx.c.z(obj, offset, unmodifiableList);
    }

    @Override
    public final <E> void mergeLists(Object obj, Object source, long offset) {
        List<? extends E> list = (List) com.google.android.gms.internal.ads.vx.l(source, offset);
        List mutableListAt = mutableListAt(obj, offset, list.size());
        int size = mutableListAt.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            mutableListAt.addAll(list);
        }
        // When the target is empty, its field is set to the source's own list, so both objects
        // then hold the same list instance; otherwise the source elements are appended, as in
        // target [x] plus source [a] giving [x, a].
        if (size > 0) {
            list = mutableListAt;
        }
        com.google.android.gms.internal.ads.vx.c.z(obj, offset, list);
    }

    @Override
    public final <L> List<L> getMutableList(Object obj, long offset) {
        // Reserves room for 10 more elements when a copy has to be made.
        return mutableListAt(obj, offset, 10);
    }
}
