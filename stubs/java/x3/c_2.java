// Stand-in for the Google Mobile Ads SDK's initialization-complete listener (shrunk name x3.c_2).
package x3;

public interface c_2 {
    void a(b_2 status);
}
