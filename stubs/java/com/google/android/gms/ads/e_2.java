// Stand-in for the Google Mobile Ads SDK's load error (shrunk name e_2). The stand-in never fails a
// load, so nothing creates one; it carries a code and a message.
package com.google.android.gms.ads;

public class e_2 {
    public final int code;
    public final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
