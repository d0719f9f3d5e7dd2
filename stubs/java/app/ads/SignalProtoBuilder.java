// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// builder that merges serialized signals.
package app.ads;

import java.io.ByteArrayOutputStream;

public final class SignalProtoBuilder {
    private final ByteArrayOutputStream merged = new ByteArrayOutputStream();

    /** Merges length bytes of data from offset. */
    public void j(byte[] data, int offset, int length, ExtensionRegistry registry) throws InvalidProtoException {
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new InvalidProtoException("Range outside the data");
        }
        merged.write(data, offset, length);
    }

    public byte[] toByteArray() {
        return merged.toByteArray();
    }
}
