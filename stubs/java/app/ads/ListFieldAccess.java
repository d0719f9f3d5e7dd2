// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// access to list fields of messages by field offset.
package app.ads;

import java.util.List;

public abstract class ListFieldAccess {
    public abstract void makeImmutable(Object message, long offset);

    public abstract <E> void mergeLists(Object message, Object source, long offset);

    public abstract <L> List<L> getMutableList(Object message, long offset);
}
