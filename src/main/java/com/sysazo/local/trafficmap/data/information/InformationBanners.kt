package com.sysazo.local.trafficmap.data.information

import com.squareup.moshi.JsonClass

/**
 * 複数のお知らせバナー
 *
 * @param banners list of InformationBanner
 */
@JsonClass(generateAdapter = true)
data class InformationBanners(val banners: List<InformationBanner>)
