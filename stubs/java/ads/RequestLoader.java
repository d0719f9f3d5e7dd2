// Stand-in for Google Mobile Ads SDK (not served): loader of ads of one type.
package ads;

public interface RequestLoader<ComponentT, AdT> {
}
