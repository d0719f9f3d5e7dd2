// Stand-in for Google Mobile Ads SDK (not served): parameters of an ad request.
package ads;

public final class RequestParams {
}
