package theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colors are built once, at class initialization. colorPrimary's initializer runs before the
 * static block, because static initializers run in textual order.
 */
public final class ThemeColors {
    public static final long colorPrimary = ColorKt.Color(4284139770L);
    public static final long colorError;
    public static final long colorOrange;
    public static final long colorSecondary;
    public static final long vsRouteConRedTEXT;
    public static final long vsIconBg;
    public static final long colorCharcoal;
    public static final long colorDarkGray;
    public static final long colorWhite;
    public static final long colorOnPrimary;
    public static final long colorBackground;
    public static final long colorDarkGrayVariant;
    public static final long colorOutline;
    public static final long colorSurface;
    public static final long onSurfaceHigh;

    static {
        // Some colors are computed without being kept in a field.
        ColorKt.Color(4281794739L);
        // Several fields share one argument. For example colorWhite, colorOnPrimary,
        // colorBackground and colorSurface all pass the same value, so changing one does not
        // change the others.
        colorError = ColorKt.Color(4294945832L);
        colorOrange = ColorKt.Color(4294945832L);
        colorSecondary = ColorKt.Color(4280953386L);
        vsRouteConRedTEXT = ColorKt.Color(4281940281L);
        vsIconBg = ColorKt.Color(4294594640L);
        colorCharcoal = ColorKt.Color(4281940281L);
        colorDarkGray = ColorKt.Color(4280953386L);
        colorWhite = ColorKt.Color(4294967295L);
        colorOnPrimary = ColorKt.Color(4294967295L);
        colorBackground = ColorKt.Color(4294967295L);
        colorDarkGrayVariant = ColorKt.Color(4280953386L);
        ColorKt.Color(4280953386L);
        colorOutline = ColorKt.Color(4284637794L);
        colorSurface = ColorKt.Color(4294967295L);
        ColorKt.Color(2164260863L);
        // Color(int) takes an int where Color(long) takes a long.
        ColorKt.Color(1308622847);
        ColorKt.Color(654311423);
        ColorKt.Color(4294310138L);
        ColorKt.Color(4293125091L);
        ColorKt.Color(4293585642L);
        ColorKt.Color(4294967295L);
        ColorKt.Color(4291875024L);
        ColorKt.Color(4287137928L);
        ColorKt.Color(4284045657L);
        ColorKt.Color(4280953386L);
        ColorKt.Color(4287088472L);
        ColorKt.Color(4292702834L);
        // Built from the same argument as the unassigned Color(int) call above.
        onSurfaceHigh = ColorKt.Color(1308622847);
    }
}
