// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// entry read from a parcel.
package app.ads;

import android.os.Parcel;

public final class ParcelableEntry {
    public final String value;

    public ParcelableEntry(Parcel parcel) {
        this.value = parcel.readString();
    }
}
