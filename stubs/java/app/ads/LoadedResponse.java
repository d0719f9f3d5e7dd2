// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// an ad response with its body and headers.
package app.ads;

import java.util.List;
import java.util.Map;

public final class LoadedResponse {
    public final ResponseInfo info;
    public final String body;
    public final Map<String, List<String>> headers;

    public LoadedResponse(ResponseInfo info, String body, Map<String, List<String>> headers) {
        this.info = info;
        this.body = body;
        this.headers = headers;
    }
}
