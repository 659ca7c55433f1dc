package resource

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import app.unit.dpToSp

/**
 * A text size from a dimension resource (given in dp), as sp.
 */
@Composable
fun textSizeResource(@DimenRes id: Int): TextUnit = dpToSp(dimensionResource(id))
