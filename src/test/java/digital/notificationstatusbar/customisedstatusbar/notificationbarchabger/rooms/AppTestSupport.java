package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helpers: the stub server, started once for the test JVM, and waiting on the main looper. */
public final class AppTestSupport {

    /**
     * There is one copy for each class loader, so under another Robolectric sandbox this is false
     * again. That is the reason for the BindException case below.
     */
    private static boolean serverStarted;

    private AppTestSupport() {
    }

    public static synchronized void startStubServer() throws IOException {
        if (!serverStarted) {
            try {
                StubServer.start(new File("stubs/data"), StubServer.DEFAULT_PORT);
            } catch (BindException e) {
                // Already serving: started by this class under another Robolectric sandbox loader.
            }
            // Set even after a bind failure, so later calls in this loader do not try again.
            serverStarted = true;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with 50 ms sleeps make the ten seconds. The condition is checked after each
        // idle, so a condition already true returns after one idle.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // Timing out returns false and does not throw, so callers must assert on the result.
        return false;
    }
}
