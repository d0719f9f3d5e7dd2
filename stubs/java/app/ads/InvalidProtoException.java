// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// error reading a serialized message.
package app.ads;

import java.io.IOException;

public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
