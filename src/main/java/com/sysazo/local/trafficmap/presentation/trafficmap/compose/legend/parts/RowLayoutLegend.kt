package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.runtime.Composable
import com.sysazo.local.trafficmap.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 渋滞
 */
@Suppress("FunctionName")
internal val jamLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_jam_color,
        textId = R.string.traffic_map_legend_jam_title,
        textColor = R.color.text_black
    )
}

/**
 * 混雑
 */
@Suppress("FunctionName")
internal val crowdLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_crowd_color,
        textId = R.string.traffic_map_legend_crowd_title,
        textColor = R.color.text_black
    )
}

/**
 * 事故
 */
@Suppress("FunctionName")
internal val accidentLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_accident_color,
        textId = R.string.traffic_map_legend_accident_title,
        textColor = R.color.text_black
    )
}

/**
 * 規制
 */
@Suppress("FunctionName")
internal val regulationLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_regulation_color,
        textId = R.string.traffic_map_legend_regulation_title,
        textColor = R.color.text_black
    )
}

/**
 * IC
 */
@Suppress("FunctionName")
internal val interchangeLegend: @Composable () -> Unit = {
    VicsImageInfo(
        iconId = R.drawable.traffic_map_legend_ic_regulation,
        textId = R.string.traffic_map_legend_ic_title,
        textColor = R.color.text_black
    )
}

/**
 * 冬用タイヤ
 */
@Suppress("FunctionName")
internal val winterTiresLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_winter_tires,
        textId = R.string.traffic_map_legend_winter_tires_title,
        textColor = R.color.text_black
    )
}

/**
 * チェーン
 */
@Suppress("FunctionName")
internal val chainLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_chain_color,
        textId = R.string.traffic_map_legend_chain_title,
        textColor = R.color.text_black
    )
}

/**
 * その他
 */
@Suppress("FunctionName")
internal val otherLegend: @Composable () -> Unit = {
    VicsInfo(
        colorId = R.color.traffic_map_legend_other_color,
        textId = R.string.traffic_map_legend_other_title,
        textColor = R.color.text_black
    )
}

/**
 * 事故地点
 */
@Suppress("FunctionName")
internal val accidentPointLegend: @Composable () -> Unit = {
    VicsImageInfo(
        iconId = R.drawable.traffic_map_legend_accident,
        textId = R.string.traffic_map_legend_accident_point_title,
        textColor = R.color.text_black
    )
}

/**
 * Each list is drawn top to bottom in its own column. Rows are not matched across columns, so
 * items at the same index line up only when their heights are equal.
 */
@Composable
fun RowLayoutLegend(
    leftElements: List<@Composable () -> Unit>,
    rightElements: List<@Composable () -> Unit>
) {

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 左側のElements
        Column(
            modifier = Modifier
                .padding( 0.dp)
                .width(100.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Left items are constrained to the column's 100dp width even when the list is empty.
            leftElements.forEach { element ->
                element()
            }
        }

        // 右側のElements
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // This column starts 8dp after the left one and takes whatever width its items need.
            rightElements.forEach { element ->
                element()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun RowLayoutLegendPreview() {
    // プレビュー用のサンプルデータ
    val leftElements = listOf<@Composable () -> Unit>(
        { jamLegend() },
        { crowdLegend() },
        { regulationLegend() },
        { accidentLegend() },
        { otherLegend() }
    )

    // Four right items against five left ones show that the two lists need not be the same length.
    val rightElements = listOf<@Composable () -> Unit>(
        { Text(text = "左7", fontSize = 10.sp) },
        { Text(text = "左8", fontSize = 10.sp) },
        { Text(text = "左9", fontSize = 10.sp) },
        { Text(text = "左10", fontSize = 10.sp) },
    )

    RowLayoutLegend(
        leftElements = leftElements,
        rightElements = rightElements
    )
}
