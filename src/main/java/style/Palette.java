package style;

/**
 * The map overlays' colours, as ARGB values.
 */
public final class Palette {

    /** The app's accent colour (res/values/colors.xml accent). */
    public static final int accent = 0xFFFF6F00;

    private Palette() {
    }
}
