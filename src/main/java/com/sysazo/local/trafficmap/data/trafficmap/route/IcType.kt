/*
 * Defines the two interchange roles, entry and exit, each tied to its input text, title, icon and
 * pin resources. It is made Parcelable by hand, so a value crosses a Parcel as nothing but its
 * constant name.
 */
package com.sysazo.local.trafficmap.data.trafficmap.route

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.resources.DrawableResources
import app.resources.StringIds

@Keep
enum class IcType(
        val defaultTextRes: Int,
        val titleRes: Int,
        val iconRes: Int,
        val pinIconRes: Int
) : Parcelable {
    IN(
            defaultTextRes = StringIds.highway_fare_search_in_ic_input_text,
            titleRes = StringIds.ic_search_ic_in_title,
            iconRes = DrawableResources.vector_fare_search_ic_start,
            pinIconRes = DrawableResources.ic_pin_start
    ),
    OUT(
            defaultTextRes = StringIds.highway_fare_search_out_ic_input_text,
            titleRes = StringIds.ic_search_ic_out_title,
            iconRes = DrawableResources.vector_fare_search_ic_goal,
            pinIconRes = DrawableResources.ic_pin_goal
    );

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written, so the resource IDs are never stored in the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<IcType> {
        /**
         * The name is read back and resolved with valueOf; a null string makes requireNotNull
         * throw, and an unknown name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): IcType = valueOf(requireNotNull(parcel.readString()))
        override fun newArray(size: Int): Array<IcType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IcType> = Creator()
    }
}
