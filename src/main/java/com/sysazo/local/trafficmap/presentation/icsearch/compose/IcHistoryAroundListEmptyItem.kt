/*
 * Draws a single centred message on the content background as a full row, for an empty or error
 * state such as the no-history text used in the preview.
 */
package com.sysazo.local.trafficmap.presentation.icsearch.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R

@Composable
@Preview
internal fun IcHistoryAroundListEmptyItemPreview() {
    IcHistoryAroundListErrorItem(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        message = "検索履歴はありません",
    )
}

/**
 * ICエラーのコンポーネント
 *
 * @param contentPadding パディング
 * @param message エラーメッセージ
 */
@Composable
internal fun IcHistoryAroundListErrorItem(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    message: String,
) {
    // background is applied before padding, so the coloured area includes the padding, and Center
    // arrangement puts the text in the middle of the row horizontally.
    Row(
        modifier = modifier
            .background(color = colorResource(R.color.contents_background))
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The Row sets no vertical alignment, so it is set on this child; TextAlign.Center keeps
        // every line centred when a long message wraps.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = message,
            color = colorResource(id = R.color.text_white),
            textAlign = TextAlign.Center,
        )
    }
}
