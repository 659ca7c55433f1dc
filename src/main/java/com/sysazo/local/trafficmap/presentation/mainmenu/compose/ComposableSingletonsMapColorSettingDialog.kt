/*
 * Stores the label content for a dialog's two actions as reusable composable lambdas. Both labels
 * use the xsmall text size and differ only in text and colour: on-primary for cancel, accent for
 * OK.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sysazo.local.trafficmap.R
import resource.textSizeResource
import theme.ThemeColors

/**
 * The RowScope receiver means this can only be invoked inside a Row-scoped content slot.
 */
internal val cancelLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "キャンセル",
            modifier = Modifier,
            color = ThemeColors.colorOnPrimary,
            fontSize = textSizeResource(R.dimen.text_size_xsmall)
        )
    }

internal val okLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "OK",
            modifier = Modifier,
            color = ThemeColors.colorAccent,
            fontSize = textSizeResource(R.dimen.text_size_xsmall)
        )
    }
