/*
 * Composable Spacers that take plain Float sizes and convert them to dp; the default 0 gives a
 * zero gap.
 */
package app.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun spacerHeight(height: Float = 0f) = Spacer(Modifier.height(height.dp))

@Composable
fun spacerWidth(width: Float = 0f) = Spacer(Modifier.width(width.dp))
