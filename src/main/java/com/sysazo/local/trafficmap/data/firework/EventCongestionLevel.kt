/*
 * Maps each congestion class to a color resource and a message resource for display.
 * FireWorkPredictionData.congestionLevel chooses the class by comparing predicted and past jam
 * ratios.
 */
package com.sysazo.local.trafficmap.data.firework

import app.resources.ColorResources
import app.resources.StringIds

/**
 * Only JAM uses the jam color. The other three entries all reuse the smooth color and differ only
 * in their message.
 */
enum class EventCongestionLevel(
    val colorResId: Int,
    val messageResId: Int
) {

    // 予測の渋滞率が過去の渋滞率とほぼ同じなので普段と同じような混み具合
    USUAL(
        ColorResources.event_congestion_chart_smooth_color,
        StringIds.event_congestion_chart_usual_message
    ),

    // 予測の渋滞率が過去の渋滞率より低いので混み具合は低い
    SMOOTH(
        ColorResources.event_congestion_chart_smooth_color,
        StringIds.event_congestion_chart_smooth_message
    ),

    // 上記以外はやや混雑
    CONGESTION(
        ColorResources.event_congestion_chart_smooth_color,
        StringIds.event_congestion_chart_congestion_message
    ),

    // 予測の渋滞率が過去の渋滞率よりかなり高いので混み具合は凄く高い
    JAM(
        ColorResources.event_congestion_chart_jam_color,
        StringIds.event_congestion_chart_jam_message
    ),
}
