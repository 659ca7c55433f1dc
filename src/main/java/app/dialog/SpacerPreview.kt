package app.dialog

import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fireWorkVisibleLive.AddressAppUrlsTypeRef

/**
 * The size is forwarded unchanged and unclamped, including the zero default.
 */
@Composable
fun spacerHeight(height: Float = 0f) = AddressAppUrlsTypeRef.spacer(h_2.j(Modifier, height))

@Composable
fun spacerWidth(width: Float = 0f) = AddressAppUrlsTypeRef.spacer(h_2.b(Modifier, width))
