/*
 * Holds campaign data that Moshi reads from JSON through a generated adapter and that Android
 * passes between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: the three strings first, then the Boolean, the single panel
 * and the panel list. Each of the last three is preceded by an int flag that is 0 for null and 1
 * otherwise.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import android.os.Parcel
import android.os.Parcelable

import com.sysazo.local.trafficmap.data.account.OpeningPanel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignInfo(
    @Json(name = "campaignId")
    val campaignId: String?,
    @Json(name = "endTime")
    val endTime: String?,
    @Json(name = "webviewUrl")
    val webviewUrl: String?,
    @Json(name = "isValid")
    val isValid: Boolean?,
    @Json(name = "openingPanel")
    val openingPanel: OpeningPanel?,
    @Json(name = "openingPanelList")
    val openingPanelList: List<OpeningPanel>?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CampaignInfo> {
        override fun createFromParcel(parcel: Parcel): CampaignInfo {
            return CampaignInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else OpeningPanel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { OpeningPanel.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<CampaignInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(endTime)
        parcel.writeString(webviewUrl)
        if (isValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isValid) 1 else 0)
        }
        if (openingPanel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openingPanel.writeToParcel(parcel, flags)
        }
        if (openingPanelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(openingPanelList.size)
            openingPanelList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
