package theme;

import org.jetbrains.annotations.Nullable;

import x0.l_2;

public final class ThemeColorsKt {
    public static long getAccentColor(@Nullable l_2 composer) {
        // Always returns ThemeColors.colorWhite, read between the composer calls t and H.
        composer.t(-536670714);
        long color = ThemeColors.colorWhite;
        composer.H();
        return color;
    }
}
