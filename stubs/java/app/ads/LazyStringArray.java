// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// growable list of strings.
package app.ads;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LazyStringArray extends AbstractList<String> implements LazyStrings {
    private final ArrayList<String> list;

    public LazyStringArray(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public String set(int index, String element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, String element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public String remove(int index) {
        modCount++;
        return list.remove(index);
    }

    @Override
    public List<String> unmodifiableView() {
        return Collections.unmodifiableList(this);
    }
}
