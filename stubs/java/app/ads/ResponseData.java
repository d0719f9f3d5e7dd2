// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// body and headers of an ad response.
package app.ads;

import java.util.List;
import java.util.Map;

public final class ResponseData {
    public final String body;
    public final Map<String, List<String>> headers;

    public ResponseData(String body, Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }
}
