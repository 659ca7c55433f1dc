/*
 * Maps names to fixed int values through public static final fields, so each value is a
 * compile-time constant that the Java compiler copies into every class that reads it; a changed
 * number reaches a caller only once that caller is recompiled. Nothing here holds instance state
 * or needs calls in any order. Values rise strictly in declaration order, and declaration order is
 * alphabetical by name.
 */
package app.resources;

public final class ColorResources {
    /**
     * The androidx_core_ prefixed entries are separate constants from ripple_material_light and
     * secondary_text_default_material_light further down: 2131099679 here against 2131100575
     * there, so the prefix selects a different value.
     */
    public static final int androidx_core_ripple_material_light = 2131099679;

    public static final int androidx_core_secondary_text_default_material_light = 2131099680;

    public static final int call_notification_answer_color = 2131099737;

    public static final int call_notification_decline_color = 2131099738;

    /**
     * Several names in this common_ run reappear in DrawableResources with other values; the dark
     * text entry is 2131099759 here but 2131230893 there, so a reference must be qualified by the
     * class it comes from.
     */
    public static final int common_google_signin_btn_text_dark = 2131099759;

    public static final int common_google_signin_btn_text_dark_default = 2131099760;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099761;

    public static final int common_google_signin_btn_text_dark_focused = 2131099762;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099763;

    public static final int common_google_signin_btn_text_light = 2131099764;

    public static final int common_google_signin_btn_text_light_default = 2131099765;

    public static final int common_google_signin_btn_text_light_disabled = 2131099766;

    public static final int common_google_signin_btn_text_light_focused = 2131099767;

    public static final int common_google_signin_btn_text_light_pressed = 2131099768;

    public static final int common_google_signin_btn_tint = 2131099769;

    public static final int etc_toll_background_color = 2131099856;

    public static final int event_congestion_chart_jam_color = 2131099859;

    public static final int event_congestion_chart_smooth_color = 2131099860;

    public static final int notification_action_color_filter = 2131100545;

    public static final int notification_icon_bg_color = 2131100546;

    public static final int ordinary_toll_background_color = 2131100551;

    public static final int ripple_material_light = 2131100575;

    public static final int secondary_text_default_material_light = 2131100582;

    public static final int traffic_code_congestion_color = 2131100614;

    public static final int traffic_code_fine_color = 2131100615;

    public static final int traffic_code_jam_color = 2131100616;

    public static final int traffic_map_text_info_type_color_accident = 2131100636;

    public static final int traffic_map_text_info_type_color_chain_regulation = 2131100637;

    public static final int traffic_map_text_info_type_color_closure = 2131100638;

    public static final int traffic_map_text_info_type_color_congestion = 2131100639;

    public static final int traffic_map_text_info_type_color_jam = 2131100640;

    public static final int traffic_map_text_info_type_color_regulation = 2131100641;
}
