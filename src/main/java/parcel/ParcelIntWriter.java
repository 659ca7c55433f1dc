package parcel;

import android.os.Parcel;

/**
 * Writes a pair of integers to a Parcel
 */
public final class ParcelIntWriter {

    /**
     * Writes flag then value; readers must read them in this order. A null value throws
     * NullPointerException on unboxing, after flag has already been written.
     */
    public static void writeIntPair(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }
}
