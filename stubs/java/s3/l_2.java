// Stand-in for the Google Mobile Ads SDK's video options (shrunk name s3.l_2) and their builder a_2.
package s3;

public final class l_2 {
    /** Whether videos start muted. */
    public final boolean a;

    public l_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a = true;
    }
}
