/*
 * Parcelable creator that builds a ParcelableEntry from each parcel; newArray turns a negative
 * size into 0 instead of throwing.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFactory implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableEntry(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEntry[Math.max(size, 0)];
    }
}
