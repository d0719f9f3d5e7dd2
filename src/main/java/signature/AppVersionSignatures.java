package signature;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The app-version cache keys of the splash image, one per package name.
 */
public class AppVersionSignatures {
    /**
     * A concurrent map, so several threads can read and add keys without outside locking.
     */
    public static final ConcurrentMap<String, Key> keysByPackage = new ConcurrentHashMap<>();
}
