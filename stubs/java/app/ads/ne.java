// Stand-in for the Google Mobile Ads SDK's client holder (shrunk name ne): ne.f.b is the client API.
package app.ads;

public final class ne {
    public static final ne f = new ne();

    public final me b = new me();
}
