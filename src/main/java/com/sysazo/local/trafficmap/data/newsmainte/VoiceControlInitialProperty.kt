/*
 * Carries voice control start-up settings that can be parceled and read by Moshi, where every
 * property defaults to null or zero when omitted.
 */
package com.sysazo.local.trafficmap.data.newsmainte

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VoiceControlInitialProperty(
    val param: VoiceControlParam? = null,
    val recommendDelay: Long = 0,
    val recommendSpan: Long = 0,
    val timeoutSecond: Int = 0
) : Parcelable
