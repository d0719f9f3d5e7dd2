// Stand-in for a piece of the Google Mobile Ads SDK (not served), shrunk name yy:
// audio sink whose condition e opens once its track is released.
package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

public class yy {
    public final ConditionVariable e = new ConditionVariable(true);
}
