// Stand-in for the Google Mobile Ads SDK's ad listener (shrunk name s3.a_2); the SDK is not served.
// The project subclasses it without overriding anything, so it declares no callbacks.
package s3;

public abstract class a_2 {
}
