// Stand-in for the Google Mobile Ads SDK's ad request (shrunk name s3.c_2) and its builder a_2.
package s3;

public class c_2 {
    public c_2(a_2 builder) {
    }

    /** Builder of an ad request; the stand-in needs no request settings. */
    public static class a_2 {
    }
}
