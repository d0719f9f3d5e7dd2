// Stand-in for Google Mobile Ads SDK (not served): component serving requests for an ad type.
package ads;

public interface RequestComponent<AdT> {
}
