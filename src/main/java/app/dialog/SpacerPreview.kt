package app.dialog

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fireWorkVisibleLive.AddressAppUrlsTypeRef

/**
 * The size is forwarded unchanged and unclamped, including the zero default.
 */
@Composable
fun spacerHeight(height: Float = 0f) = AddressAppUrlsTypeRef.spacer(Modifier.height(height.dp))

@Composable
fun spacerWidth(width: Float = 0f) = AddressAppUrlsTypeRef.spacer(Modifier.width(width.dp))
