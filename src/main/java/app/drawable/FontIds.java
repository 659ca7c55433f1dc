/*
 * Integer font ids; sf_pro_text_black is set in the static block, so it is not a compile-time
 * constant.
 */
package app.drawable;

public final class FontIds {

    public static final int noto_sans_jp_regular = 2131296256;
    public static final int oswald_regular = 2131296257;
    public static final int sf_pro_text_black;
    public static final int yuji_syuku_regular = 2131296259;

    static {
        sf_pro_text_black = 2131296258;
    }
}
