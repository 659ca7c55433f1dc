/*
 * Carries the status and message of a purchase or restore response, read from JSON and passed
 * between components as a Parcelable. purchaseStatus maps the raw status onto PurchaseStatus.
 * Parcel round-trips work only because writeToParcel and createFromParcel both handle status first
 * and message second.
 */
package com.sysazo.local.trafficmap.data.billing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 購入/復元APIレスポンスパラメータ.
 *
 * @property status ステータス(購入/復元API共通)
 * @property message メッセージ(購入/復元API共通)
 */
@JsonClass(generateAdapter = true)
data class PurchaseData(
    val status: String? = null,
    val message: String? = null,
): Parcelable {

    /**
     * 購入ステータスを判定.
     */
    fun purchaseStatus(): PurchaseStatus? {
        // A null status is looked up as the empty string, which no PurchaseStatus has, so the
        // result is null. Any unlisted status also gives null.
        return PurchaseStatus.findByStatus(status ?: "")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
    }

    class Creator : Parcelable.Creator<PurchaseData> {
        /**
         * Reads in the same order writeToParcel wrote, so that status and message do not swap.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseData {
            return PurchaseData(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PurchaseData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseData> = Creator()
    }
}
