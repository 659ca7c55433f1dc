package theme;

import q1.k1_2;

/**
 * Colors are built once, at class initialization. colorPrimary's initializer runs before the
 * static block, because static initializers run in textual order.
 */
public final class ThemeColors {
    public static final long colorPrimary = k1_2.c(4284139770L);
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
        k1_2.c(4281794739L);
        // Several fields share one argument. For example colorWhite, colorOnPrimary,
        // colorBackground and colorSurface all pass the same value, so changing one does not
        // change the others.
        colorError = k1_2.c(4294945832L);
        colorOrange = k1_2.c(4294945832L);
        colorSecondary = k1_2.c(4280953386L);
        vsRouteConRedTEXT = k1_2.c(4281940281L);
        vsIconBg = k1_2.c(4294594640L);
        colorCharcoal = k1_2.c(4281940281L);
        colorDarkGray = k1_2.c(4280953386L);
        colorWhite = k1_2.c(4294967295L);
        colorOnPrimary = k1_2.c(4294967295L);
        colorBackground = k1_2.c(4294967295L);
        colorDarkGrayVariant = k1_2.c(4280953386L);
        k1_2.c(4280953386L);
        colorOutline = k1_2.c(4284637794L);
        colorSurface = k1_2.c(4294967295L);
        k1_2.c(2164260863L);
        // b takes an int where c takes a long.
        k1_2.b(1308622847);
        k1_2.b(654311423);
        k1_2.c(4294310138L);
        k1_2.c(4293125091L);
        k1_2.c(4293585642L);
        k1_2.c(4294967295L);
        k1_2.c(4291875024L);
        k1_2.c(4287137928L);
        k1_2.c(4284045657L);
        k1_2.c(4280953386L);
        k1_2.c(4287088472L);
        k1_2.c(4292702834L);
        // Built from the same argument as the unassigned b call above.
        onSurfaceHigh = k1_2.b(1308622847);
    }
}
