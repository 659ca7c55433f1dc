/*
 * A category node with code, name, ruby and level strings plus nested child categories, parcelable
 * and read through Moshi.
 */
package com.sysazo.local.trafficmap.data.spot

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SpotCategory(
    val code: String?,
    val name: String?,
    val ruby: String?,
    val level: String?,
    val children: List<SpotCategory>?
) : Parcelable
