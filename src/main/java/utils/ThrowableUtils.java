/*
 * Adds a suppressed exception through PlatformSupport, skipping self-suppression, which
 * Throwable.addSuppressed rejects with IllegalArgumentException.
 */
package utils;

import platform.PlatformSupport;

public class ThrowableUtils {
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        if ($this$addSuppressed != exception) {
            PlatformSupport.IMPLEMENTATION.addSuppressed($this$addSuppressed, exception);
        }
    }

}
