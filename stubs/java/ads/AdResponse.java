// Stand-in for Google Mobile Ads SDK (not served): response of the ad service, with its status.
package ads;

public final class AdResponse {
    public final int status;

    public AdResponse(int status) {
        this.status = status;
    }
}
