package signature;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide cache key of a resource image: the app version key plus the night mode, so light and dark
 * images, and images of other app versions, never share a cache entry.
 */
public class ResourceSignature implements Key {
    public final int nightMode;
    public final Key versionKey;

    /**
     * versionKey must not be null: equals, hashCode and updateDiskCacheKey all call it.
     */
    public ResourceSignature(int nightMode, Key versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceSignature)) {
            return false;
        }
        ResourceSignature other = (ResourceSignature) o;
        // Equal only when both parts match. hashCode below mixes the same two parts, as Key
        // requires.
        return nightMode == other.nightMode && versionKey.equals(other.versionKey);
    }

    @Override
    public int hashCode() {
        // A version key hashing to 7 with night mode 32 gives 31 * 7 + 32 = 249.
        return 31 * versionKey.hashCode() + nightMode;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        versionKey.updateDiskCacheKey(messageDigest);
        // Written as four big-endian bytes after the version key, so the disk key changes with
        // night mode; 32 adds 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }
}
