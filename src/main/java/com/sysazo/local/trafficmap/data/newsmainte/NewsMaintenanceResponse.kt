/*
 * Pairs an optional VoiceControlInitialProperty with an optional AnnounceArticle so the pair can
 * be decoded by Moshi and sent through a Parcel. Each nested value is parceled behind an int flag,
 * 0 for null and 1 for present, followed by that value's own fields.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsMaintenanceResponse(
        val vc: VoiceControlInitialProperty? = null,
        val article: AnnounceArticle? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vc.writeToParcel(dest, flags)
        }
        if (article == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            article.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<NewsMaintenanceResponse> {
        /**
         * Each flag is read just before its value, and arguments evaluate left to right, so the
         * reads follow the write order. vc is rebuilt through the parcelize creator lookup and
         * article through its CREATOR field.
         */
        override fun createFromParcel(source: Parcel) = NewsMaintenanceResponse(if (source.readInt() == 0) null else parcelableCreator<VoiceControlInitialProperty>().createFromParcel(source), if (source.readInt() == 0) null else AnnounceArticle.CREATOR.createFromParcel(source))

        override fun newArray(size: Int) = arrayOfNulls<NewsMaintenanceResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsMaintenanceResponse> = Creator()
    }
}
