package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.runtime.Composable
import com.sysazo.local.trafficmap.R

/**
 * 渋滞
 */
@Suppress("FunctionName")
internal val jamLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_jam_color,
        typeName = R.string.traffic_map_legend_jam_title,
        textColor = R.color.text_black
    )
}

/**
 * 混雑
 */
@Suppress("FunctionName")
internal val crowdLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_crowd_color,
        typeName = R.string.traffic_map_legend_crowd_title,
        textColor = R.color.text_black
    )
}

/**
 * 事故
 */
@Suppress("FunctionName")
internal val accidentLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_accident_color,
        typeName = R.string.traffic_map_legend_accident_title,
        textColor = R.color.text_black
    )
}

/**
 * 規制
 */
@Suppress("FunctionName")
internal val regulationLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_regulation_color,
        typeName = R.string.traffic_map_legend_regulation_title,
        textColor = R.color.text_black
    )
}

/**
 * IC
 */
@Suppress("FunctionName")
internal val interchangeLegend: @Composable () -> Unit = {
    VicsImageInfo(
        image = R.drawable.traffic_map_legend_ic_regulation,
        typeName = R.string.traffic_map_legend_ic_title,
        textColor = R.color.text_black
    )
}

/**
 * 冬用タイヤ
 */
@Suppress("FunctionName")
internal val winterTiresLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_winter_tires,
        typeName = R.string.traffic_map_legend_winter_tires_title,
        textColor = R.color.text_black
    )
}

/**
 * チェーン
 */
@Suppress("FunctionName")
internal val chainLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_chain_color,
        typeName = R.string.traffic_map_legend_chain_title,
        textColor = R.color.text_black
    )
}

/**
 * その他
 */
@Suppress("FunctionName")
internal val otherLegend: @Composable () -> Unit = {
    VicsInfo(
        color = R.color.traffic_map_legend_other_color,
        typeName = R.string.traffic_map_legend_other_title,
        textColor = R.color.text_black
    )
}

/**
 * 事故地点
 */
@Suppress("FunctionName")
internal val accidentPointLegend: @Composable () -> Unit = {
    VicsImageInfo(
        image = R.drawable.traffic_map_legend_accident,
        typeName = R.string.traffic_map_legend_accident_point_title,
        textColor = R.color.text_black
    )
}
