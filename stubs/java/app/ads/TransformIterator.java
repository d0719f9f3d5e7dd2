// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// iterator that hands out transform(element) for each element of another.
package app.ads;

import java.util.Iterator;

public abstract class TransformIterator implements Iterator {
    public final Iterator backing;

    public TransformIterator(Iterator backing) {
        this.backing = backing;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backing.next());
    }

    @Override
    public final void remove() {
        backing.remove();
    }
}
