// Stand-in for the Google Mobile Ads SDK's ad listener; the SDK is not served.
// The project subclasses it without overriding anything, so it declares no callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
}
