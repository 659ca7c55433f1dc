package com.sysazo.local.trafficmap.data.newsmainte

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MwConfidence(
        val sysazo: String? = null,
        val voicecontrol: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Field order must match the reads in createFromParcel: sysazo first, then voicecontrol.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sysazo)
        dest.writeString(voicecontrol)
    }

    class Creator : Parcelable.Creator<MwConfidence> {
        /**
         * Arguments evaluate left to right, so the first readString fills sysazo.
         */
        override fun createFromParcel(source: Parcel) = MwConfidence(source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<MwConfidence?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MwConfidence> = Creator()
    }
}
