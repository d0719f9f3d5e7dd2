// Stand-in for the Google Mobile Ads SDK's load error (shrunk name e_2): it carries a code and a
// message. The stand-in fails a load only when a test sets b4.a_2.loadError to one.
package com.google.android.gms.ads;

public class e_2 {
    public final int code;
    public final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
