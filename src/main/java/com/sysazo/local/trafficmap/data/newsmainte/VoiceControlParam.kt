/*
 * Groups voice control parameters as nullable strings and nested confidence objects; all default
 * to null, so JSON may omit any of them.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VoiceControlParam(
    val appConfidence: AppConfidence? = null,
    val server: String? = null,
    val mwConfidence: MwConfidence? = null,
    val confidence: String? = null,
    val minSaConfidence: MinSaConfidence? = null,
    val embedded: String? = null,
    val feeCountActivate: String? = null
) : Parcelable
