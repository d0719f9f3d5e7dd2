// Stand-in for Google Mobile Ads SDK (not served, a Guava piece): collection counting repeats;
// elements() is its set of distinct elements.
package ads;

import java.util.Collection;
import java.util.Set;

public interface CountingCollection<E> extends Collection<E> {
    Set<E> elements();
}
