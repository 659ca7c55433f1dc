package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed palette, read by the Compose screens as Colors. Several names share one value,
 * so changing one does not change the others.
 */
object ThemeColors {
    val colorPrimary = Color(0xFF5AC8FA)
    val colorError = Color(0xFFFFAC28)
    val colorOrange = Color(0xFFFFAC28)
    val colorSecondary = Color(0xFF2A2A2A)
    val vsRouteConRedTEXT = Color(0xFF393939)
    val vsIconBg = Color(0xFFFA5050)
    val colorCharcoal = Color(0xFF393939)
    val colorDarkGray = Color(0xFF2A2A2A)
    val colorWhite = Color(0xFFFFFFFF)
    val colorOnPrimary = Color(0xFFFFFFFF)
    val colorBackground = Color(0xFFFFFFFF)
    val colorDarkGrayVariant = Color(0xFF2A2A2A)
    val colorOutline = Color(0xFF626262)
    val colorSurface = Color(0xFFFFFFFF)
    val onSurfaceHigh = Color(0x4DFFFFFF)

    // Names the screens read, on the palette's values: the accent is the primary blue, the
    // info, header and bar backgrounds are the dark grays that white text sits on.
    val colorAccent = colorPrimary
    val colorInfo = colorCharcoal
    val colorSuccess = colorDarkGray
    val colorWarning = colorOrange
    val colorHighlight = vsIconBg
    val colorTertiary = colorDarkGray
    val colorOnSurface = Color(0x80FFFFFF)
    val colorDivider = colorDarkGray
    val colorHeaderBackground = colorDarkGray
    val toolbarBackground = colorDarkGray
    // A second dark background for white text, and the text colour on colorSecondary.
    val backgroundSub = colorCharcoal
    val onSecondary = colorWhite
}
