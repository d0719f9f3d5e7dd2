// Stand-in for Google Mobile Ads SDK (not served): timer of a shown ad.
package timing;

public final class AdTimer {
}
