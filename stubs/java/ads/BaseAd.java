// Stand-in for Google Mobile Ads SDK (not served): base of the SDK's ad types.
package ads;

public interface BaseAd {
}
