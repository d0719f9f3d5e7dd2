// Stand-in for the Google Mobile Ads SDK's ad listener wrapper (shrunk name ud).
package app.ads;

public final class ud {
    public final s3.a_2 a;

    public ud(s3.a_2 listener) {
        this.a = listener;
    }
}
