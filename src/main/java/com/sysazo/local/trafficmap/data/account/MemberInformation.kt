/*
 * Carries account membership data that is decoded from JSON and passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order with the same framing. Each nullable Boolean and nested object is preceded by a presence
 * int, while strings are written directly. CREATOR exposes Creator to the Android framework.
 */
package com.sysazo.local.trafficmap.data.account

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Deprecated(message = "ドラで使用していたクラス.渋滞マップでは利用しないので非推奨")
data class MemberInformation(
    val isMmAvailable: Boolean? = false,
    val accountInformation: AccountInformation? = null,
    val isBeneMember: Boolean? = false,
    val mileageInformation: MileageInformation? = null,
    @Json(name = "isDriveMemeber") val isDriveMember: Boolean? = false,
    val info: String? = null,
    val registDate: String? = null,
    val cancelDate: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable non-string values are preceded by a 0/1 presence flag
        if (isMmAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For isMmAvailable = true this writes 1 then 1; for null it writes a single 0.
            parcel.writeInt(if (isMmAvailable) 1 else 0)
        }
        if (accountInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, so the reader must call the matching
            // creator right after the flag.
            accountInformation.writeToParcel(parcel, flags)
        }
        if (isBeneMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBeneMember) 1 else 0)
        }
        if (mileageInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mileageInformation.writeToParcel(parcel, flags)
        }
        if (isDriveMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDriveMember) 1 else 0)
        }
        // Strings carry their own null marker, so no presence flag precedes them.
        parcel.writeString(info)
        parcel.writeString(registDate)
        parcel.writeString(cancelDate)
    }

    class Creator : Parcelable.Creator<MemberInformation> {
        override fun createFromParcel(parcel: Parcel): MemberInformation {
            // Named arguments are evaluated in source order, and that order must mirror the write
            // order. Each flag read decides whether a second readInt or a nested createFromParcel
            // follows.
            return MemberInformation(
                isMmAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                accountInformation = if (parcel.readInt() == 0) null
                else parcelableCreator<AccountInformation>().createFromParcel(parcel),
                isBeneMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                mileageInformation = if (parcel.readInt() == 0) null
                else MileageInformation.CREATOR.createFromParcel(parcel),
                isDriveMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                info = parcel.readString(),
                registDate = parcel.readString(),
                cancelDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable machinery looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MemberInformation> = Creator()
    }
}
