package com.sysazo.local.trafficmap.data.information

import com.squareup.moshi.JsonClass

/**
 * お知らせバナー
 *
 * @param imgUrl バナーのイメージURL
 * @param pageUrl バナーのページURL
 */
@JsonClass(generateAdapter = true)
data class InformationBanner(val imgUrl: String,
                             val pageUrl: String)
