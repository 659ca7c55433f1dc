/*
 * Supplies two loading spinners on the contents background color, plus previews of each. One fills
 * the whole area and centers the spinner. The other spans the width and pins the spinner near the
 * top.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R

@Composable
internal fun circularProgressIndicator() {

    // fillMaxSize makes the painted background cover the whole parent, so the spinner sits
    // centered over an opaque screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.contents_background)
            ),
        contentAlignment = Alignment.Center
    ) {

        CircularProgressIndicator()

    }

}

@Composable
internal fun topCircularProgressIndicator() {

    // Only the width is filled, so the height wraps the spinner plus its top padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.contents_background)
            )
            .padding(PaddingValues(top = 24.dp)),
        contentAlignment = Alignment.TopCenter
    ) {

        CircularProgressIndicator()

    }

}

/**
 * Preview-only entry points that render each spinner in the IDE.
 */
@Preview
@Composable
private fun PreviewTrafficMapCircularProgressIndicator() {
    circularProgressIndicator()
}

@Preview
@Composable
private fun PreviewTrafficMapTopCircularProgressIndicator() {
    topCircularProgressIndicator()
}
