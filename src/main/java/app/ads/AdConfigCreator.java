/*
 * Rebuilds an AdConfig from a Parcel. readHeader gives the end position of the object, and the
 * loop reads one tagged field at a time until it reaches that position. Each field goes into a
 * local variable, and the constructor call at the end builds the object from all five.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AdConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String text = null;
        int first = 0, second = 0;
        boolean firstFlag = false, secondFlag = false;
        // Fields may arrive in any order. A field that is absent keeps its default of null, 0 or
        // false. If an id repeats, the later value wins: for example, a parcel holding only ids 2
        // and 5 yields AdConfig(text, 0, 0, flag, false).
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    first = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    second = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids go to skipField instead of failing the read.
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdConfig(text, first, second, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdConfig[size];
    }
}
