/*
 * Carries typhoon info together with an optional image, held as a byte list, through an Android
 * Parcel. writeToParcel writes the TyphoonInfo first, then a 0/1 presence flag, and, if the image
 * is present, the byte count followed by each byte. Creator reads the same sequence back in the
 * same order. Parcel fields carry no names, so the writer and the reader must change together.
 */
package com.sysazo.local.trafficmap.data.weather

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class DisplayTyphoonInfo(
    val typhoonInfo: TyphoonInfo,
    val imageBitmapByteArray: List<Byte>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        typhoonInfo.writeToParcel(parcel, flags)
        if (imageBitmapByteArray == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then element count, then each byte
            parcel.writeInt(1)
            parcel.writeInt(imageBitmapByteArray.size)
            for (byte in imageBitmapByteArray) {
                parcel.writeByte(byte)
            }
        }
    }

    class Creator : Parcelable.Creator<DisplayTyphoonInfo> {
        override fun createFromParcel(parcel: Parcel): DisplayTyphoonInfo {
            // TyphoonInfo is read first because writeToParcel wrote it first; parcelableCreator
            // looks up that type's CREATOR.
            val typhoonInfo = parcelableCreator<TyphoonInfo>().createFromParcel(parcel)
            // Flag 0 means the image is null, and any other value means a size and that many bytes
            // follow. An empty list round-trips as flag 1 with size 0, not as null.
            val imageBitmapByteArray: ArrayList<Byte>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Byte>(size)
                var i = 0
                // The loop runs exactly size times; for example, size 3 reads three bytes with i
                // at 0, 1 and 2.
                while (i != size) {
                    list.add(parcel.readByte())
                    i++
                }
                list
            }
            return DisplayTyphoonInfo(
                typhoonInfo = typhoonInfo,
                imageBitmapByteArray = imageBitmapByteArray
            )
        }

        override fun newArray(size: Int): Array<DisplayTyphoonInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayTyphoonInfo> = Creator()
    }
}
