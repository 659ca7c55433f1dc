package app.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import theme.ThemeColors

/**
 * Ripple of the Material 3 text buttons, in the colour of TrafficMapRipple's configuration.
 */
@OptIn(ExperimentalMaterial3Api::class)
val buttonRippleConfiguration = RippleConfiguration(
    color = ThemeColors.colorOnSurface
)
