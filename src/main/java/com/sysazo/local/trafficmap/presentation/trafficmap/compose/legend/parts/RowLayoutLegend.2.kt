package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
        { RedLightLegend() },
        { OrangeLightLegend() },
        { BlueLightLegend() },
        { DarkRedLightLegend() },
        { WHiteLegend() }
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
