/*
 * Carries an optional labelled boolean that Moshi reads from JSON and Android passes between
 * components in a Parcel.
 */
package com.sysazo.local.trafficmap.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class BooleanItem(
    val label: String? = null,
    val value: Boolean? = null
) : Parcelable {

    /**
     * A presence flag comes before the value so that null survives: null writes 0, true writes 1
     * then 1, and false writes 1 then 0. createFromParcel reads back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun hasCoupon(): Boolean {
        // Needs this exact label and a value of true; a null value counts as no coupon.
        return label == "クーポンあり" && value == true
    }

    class Creator : Parcelable.Creator<BooleanItem> {
        override fun createFromParcel(parcel: Parcel): BooleanItem {
            return BooleanItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BooleanItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanItem> = Creator()
    }
}
