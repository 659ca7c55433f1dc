/*
 * Holds a typhoon summary made of a title, a time and a comment, each of which may be null. It can
 * be decoded from JSON through Moshi and passed between Android components as a Parcelable.
 */
package com.sysazo.local.trafficmap.data.weather

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TyphoonSummary(val title:String?,
                          val time:String?,
                          val comment:String?) : Parcelable{

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Parcel fields have no names and are read back by position, so this write order must
            // match the order in which createFromParcel reads them.
            writeString(title);writeString(time);writeString(comment)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TyphoonSummary> = Creator()
    }
    class Creator : Parcelable.Creator<TyphoonSummary> {
        override fun createFromParcel(parcel: Parcel): TyphoonSummary {
            return TyphoonSummary(parcel.readString(), parcel.readString(), parcel.readString(),)
        }

        override fun newArray(size: Int): Array<TyphoonSummary?> = arrayOfNulls(size)
    }
}
