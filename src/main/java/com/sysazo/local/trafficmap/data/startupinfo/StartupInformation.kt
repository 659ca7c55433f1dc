package com.sysazo.local.trafficmap.data.startupinfo

import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.trafficmap.data.account.MileageInformation
import com.sysazo.local.trafficmap.data.account.OpeningPanel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 起動時情報.
 *
 * @property copyright 著作権
 * @property carUserLicense 声の運転システムユーザライセンス
 * @property mileageInformation 利用距離情報
 * @property isChatGuideCampaignTerm チャットガイドのキャンペーン期間
 * @property inAppPromotionInfo アプリ内プロモーションURLリンク
 * @property launchPopUp 起動時ポップアップ情報
 * @property hasNearEvent イベントが近くでやってるかどうかフラグ
 */
@JsonClass(generateAdapter = true)
data class StartupInformation(
    val copyright: String? = null,

    @Json(name = "voiceControl")
    val carUserLicense: CarUserLicense? = null,

    val mileageInformation: MileageInformation? = null,

    @Json(name = "isDentsuCampaignTerm")
    val isChatGuideCampaignTerm: Boolean? = null,

    @Json(name = "promotion")
    val inAppPromotionInfo: InAppPromotionInfo? = null,

    @Json(name = "launchPopUp")
    val launchPopUp: List<OpeningPanel>? = null,

    @Json(name = "hasNearEvent")
    val hasNearEvent: Boolean? = null
) : Parcelable {

    /**
     * Kotlin evaluates these arguments left to right, which keeps each readInt aligned with its
     * matching write; reordering the parameters or arguments would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else CarUserLicense.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MileageInformation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else InAppPromotionInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size comes after the presence flag; an empty list is written as 1, 0 and read
            // back as an empty list, not as null.
            val size = parcel.readInt()
            val list = ArrayList<OpeningPanel>(size)
            repeat(size) {
                list.add(OpeningPanel.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(copyright)
        if (carUserLicense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carUserLicense.writeToParcel(parcel, flags)
        }
        if (mileageInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mileageInformation.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints: null writes 0, true writes 1, 1 and false writes 1, 0, which
        // the constructor turns back with readInt() != 0.
        if (isChatGuideCampaignTerm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChatGuideCampaignTerm) 1 else 0)
        }
        if (inAppPromotionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inAppPromotionInfo.writeToParcel(parcel, flags)
        }
        if (launchPopUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(launchPopUp.size)
            // Each panel writes itself inline with no separator, so OpeningPanel's own read must
            // consume exactly what its writeToParcel wrote, or every later field is misread.
            for (openingPanel in launchPopUp) {
                openingPanel.writeToParcel(parcel, flags)
            }
        }
        if (hasNearEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNearEvent) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartupInformation> {
        override fun createFromParcel(parcel: Parcel): StartupInformation {
            return StartupInformation(parcel)
        }

        override fun newArray(size: Int): Array<StartupInformation?> {
            return arrayOfNulls(size)
        }
    }
}
