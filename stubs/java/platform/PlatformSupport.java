// Stand-in for a runtime library's platform support (not served): hands on to the JDK.
package platform;

public class PlatformSupport {
    public static final PlatformSupport IMPLEMENTATION = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
