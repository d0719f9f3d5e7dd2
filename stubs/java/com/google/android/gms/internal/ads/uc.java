// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (shrunk name uc).
package com.google.android.gms.internal.ads;

public final class uc {
}
