// Stand-in for the Google Mobile Ads SDK's initialization status (shrunk name x3.b_2).
package x3;

public class b_2 {
}
