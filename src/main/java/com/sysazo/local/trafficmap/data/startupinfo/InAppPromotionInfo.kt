/*
 * Holds three optional promotion link strings that Moshi fills from the JSON keys goal, route and
 * drawer, and lets the object be passed through an Android Parcel. The Parcel constructor and
 * writeToParcel form one format, so both must keep the same three-string order.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * アプリ内プロモーション情報.
 *
 * @param goalUrl ゴール画面のURLリンク
 * @param routeUrl 経路画面のURLリンク
 * @param drawerUrl ドロワーのURLリンク
 */
@JsonClass(generateAdapter = true)
data class InAppPromotionInfo(
    @Json(name = "goal")
    val goalUrl: String? = null,

    @Json(name = "route")
    val routeUrl: String? = null,

    @Json(name = "drawer")
    val drawerUrl: String? = null,
) : Parcelable {
    /**
     * Reads in goal, route, drawer order, matching writeToParcel; a null written by writeString
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalUrl)
        parcel.writeString(routeUrl)
        parcel.writeString(drawerUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppPromotionInfo> {
        override fun createFromParcel(parcel: Parcel): InAppPromotionInfo {
            return InAppPromotionInfo(parcel)
        }

        override fun newArray(size: Int): Array<InAppPromotionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
