/*
 * Holds one optional licence flag that defaults to null. It is read from JSON by a generated
 * adapter and parcelled as a presence int followed by a value int.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarUserLicense(
    val canUseLicense: Boolean? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CarUserLicense> {
        override fun createFromParcel(parcel: Parcel): CarUserLicense {
            return CarUserLicense(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CarUserLicense?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes a single 0, true writes 1 then 1, and createFromParcel reads them back in
        // that order.
        if (canUseLicense == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canUseLicense) 1 else 0)
        }
    }
}
