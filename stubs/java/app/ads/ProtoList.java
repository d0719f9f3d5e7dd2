// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// message list that can be frozen.
package app.ads;

import java.util.List;

public interface ProtoList<E> extends List<E> {
    ProtoList<E> copyWithCapacity(int capacity);

    boolean isModifiable();

    void makeImmutable();
}
