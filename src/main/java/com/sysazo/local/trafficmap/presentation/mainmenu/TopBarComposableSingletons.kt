/*
 * Holds one shared composable that draws the blue back-arrow icon, tinted with the app main color.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.sysazo.local.trafficmap.R

internal object TopBarComposableSingletons {
    /**
     * The plain Modifier leaves size and placement to the caller. The "Back" description is what
     * accessibility services read aloud.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.vector_arrow_blue),
            contentDescription = "Back",
            modifier = Modifier,
            tint = colorResource(R.color.app_main_color),
        )
    }
}
