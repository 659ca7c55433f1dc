/*
 * Holds five panel settings that its @Json annotations map to JSON keys, and flattens them into a
 * Parcel, storing the booleans as ints.
 */
package com.sysazo.local.trafficmap.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningPanel(
    @Json(name = "campaignId")
    var campaignId: String? = null,
    @Json(name = "forceDisplay")
    var isForce: Boolean = false,
    @Json(name = "url")
    var webviewUrl: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "showCloseBtn")
    var isShowCloseBtn: Boolean = true
) : Parcelable {

    /**
     * The write order must match the read order in Creator.createFromParcel, because a Parcel
     * carries no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeInt(if (isForce) 1 else 0)
        parcel.writeString(webviewUrl)
        parcel.writeString(title)
        parcel.writeInt(if (isShowCloseBtn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OpeningPanel> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this sequence mirrors
         * writeToParcel; any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): OpeningPanel {
            return OpeningPanel(
                campaignId = parcel.readString(),
                isForce = parcel.readInt() != 0,
                webviewUrl = parcel.readString(),
                title = parcel.readString(),
                isShowCloseBtn = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OpeningPanel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningPanel> = Creator()
    }
}
