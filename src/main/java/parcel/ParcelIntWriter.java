package parcel;

import android.os.Parcel;

/**
 * Writes a pair of integers to a Parcel
 */
public final class ParcelIntWriter {

    /**
     * Writes num1 then num2; readers must read them in this order. A null num2 throws
     * NullPointerException on unboxing, after num1 has already been written.
     */
    public static void writeIntPair(Parcel parcel, int num1, Integer num2) {
        parcel.writeInt(num1);
        parcel.writeInt(num2);
    }
}
