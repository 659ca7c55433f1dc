/*
 * Maps names of drawable resources to int ids held in static final fields, which callers read
 * directly; the class has no methods and no instance state. Most fields are set at their
 * declaration with a hex literal, which makes them compile-time constants that the Java compiler
 * copies into every class that reads them. The other 25 are blank finals whose values are set once
 * in the static initializer at the end, so reading one of those goes through the field and first
 * runs that initializer. Fields are grouped by name prefix, but within a group the declaration
 * order often differs from the numeric order, so the position of a field says nothing about its
 * value.
 */
package app.resources2;

/**
 * Drawable resources.
 */
public final class DrawableIds {
    /**
     * Blank final whose value, 0x7f080197, is set in the static initializer. Java requires every
     * blank static final to be definitely assigned exactly once there, so deleting that assignment
     * or adding a second one stops compilation. Because it is not a constant expression, it cannot
     * be a case label in a switch or an annotation element value, unlike the initialized fields
     * around it.
     */
    public static final int invisible_icon_resource;

    // appcompat
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;
    /**
     * The block that starts one line above runs from 0x7f08002c up to 0x7f08007a, each field one
     * higher than the one before it: 79 ids with no gap. Here declaration order and numeric order
     * agree, so this field is 0x7f08002c + 1 = 0x7f08002d.
     */
    public static final int abc_action_bar_item_background_material = 0x7f08002d;
    public static final int abc_btn_borderless_material = 0x7f08002e;
    public static final int abc_btn_check_material = 0x7f08002f;
    /**
     * Like every field initialized at its declaration, this is a compile-time constant. A class
     * that reads it gets the literal 0x7f080030 compiled into its own bytecode, so a new value
     * here reaches that class only after it is recompiled as well.
     */
    public static final int abc_btn_check_material_anim = 0x7f080030;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080031;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080032;
    public static final int abc_btn_colored_material = 0x7f080033;
    public static final int abc_btn_default_mtrl_shape = 0x7f080034;
    public static final int abc_btn_radio_material = 0x7f080035;
    public static final int abc_btn_radio_material_anim = 0x7f080036;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;
    /**
     * The two switch frames, 0x7f080039 and 0x7f08003a, follow the radio frames directly, which
     * keeps the block above without gaps.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;
    public static final int abc_cab_background_internal_bg = 0x7f08003b;
    public static final int abc_cab_background_top_material = 0x7f08003c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003d;
    public static final int abc_control_background_material = 0x7f08003e;
    public static final int abc_dialog_material_background = 0x7f08003f;
    public static final int abc_edit_text_material = 0x7f080040;
    public static final int abc_ic_ab_back_material = 0x7f080041;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;
    public static final int abc_ic_clear_material = 0x7f080043;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;
    public static final int abc_ic_go_search_api_material = 0x7f080045;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;
    public static final int abc_ic_menu_overflow_material = 0x7f080048;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;
    public static final int abc_ic_search_api_material = 0x7f08004c;
    public static final int abc_ic_voice_search_api_material = 0x7f08004d;
    public static final int abc_item_background_holo_dark = 0x7f08004e;
    public static final int abc_item_background_holo_light = 0x7f08004f;
    public static final int abc_list_divider_material = 0x7f080050;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080051;
    public static final int abc_list_focused_holo = 0x7f080052;
    public static final int abc_list_longpressed_holo = 0x7f080053;
    public static final int abc_list_pressed_holo_dark = 0x7f080054;
    public static final int abc_list_pressed_holo_light = 0x7f080055;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080056;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080057;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080058;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080059;
    public static final int abc_list_selector_holo_dark = 0x7f08005a;
    public static final int abc_list_selector_holo_light = 0x7f08005b;
    /**
     * Still inside the unbroken run: 0x7f08005c is 0x7f08002c + 48, matching the 48 fields
     * declared before it in the block.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005d;
    public static final int abc_ratingbar_indicator_material = 0x7f08005e;
    public static final int abc_ratingbar_material = 0x7f08005f;
    public static final int abc_ratingbar_small_material = 0x7f080060;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080064;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080065;
    public static final int abc_seekbar_thumb_material = 0x7f080066;
    public static final int abc_seekbar_tick_mark_material = 0x7f080067;
    public static final int abc_seekbar_track_material = 0x7f080068;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080069;
    public static final int abc_spinner_textfield_background_material = 0x7f08006a;
    public static final int abc_star_black_48dp = 0x7f08006b;
    public static final int abc_star_half_black_48dp = 0x7f08006c;
    public static final int abc_switch_thumb_material = 0x7f08006d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006e;
    public static final int abc_tab_indicator_material = 0x7f08006f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080070;
    public static final int abc_text_cursor_material = 0x7f080071;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080072;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080073;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080074;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080078;
    public static final int abc_textfield_search_material = 0x7f080079;
    public static final int abc_vector_test = 0x7f08007a;

    /**
     * These two continue straight after the last value of the previous block, at 0x7f08007b and
     * 0x7f08007c.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f08007b;
    public static final int admob_close_button_white_circle_black_cross = 0x7f08007c;

    public static final int app_main_color_round_button_background = 0x7f08007d;
    /**
     * Ids are not contiguous across groups. The line above holds 0x7f08007d and this one jumps to
     * 0x7f080082, so an id cannot be found by adding an offset to its neighbour's.
     */
    public static final int avd_hide_password = 0x7f080082;
    public static final int avd_show_password = 0x7f080083;
    public static final int bottom_action_button_background = 0x7f080085;
    public static final int bottom_sheet_thumb = 0x7f080087;
    public static final int bottom_sheet_thumb_background = 0x7f080088;

    /**
     * Checkbox ids fill 0x7f08008d through 0x7f080090 and radio ids start at 0x7f080092. In both
     * sets each static state is followed directly by the animation that leaves it; for example,
     * unchecked is 0x7f08008f and its unchecked-to-checked animation is 0x7f080090.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08008d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08008f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080090;
    public static final int btn_radio_off_mtrl = 0x7f080092;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080093;
    public static final int btn_radio_on_mtrl = 0x7f080094;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080095;

    /**
     * Blank finals. The static initializer sets car_arrow_red to 0x7f080099 and car_arrow_no_gps
     * to 0x7f080098, so the field declared second holds the lower id. garage_car_arrow_red further
     * down is a separate constant, 0x7f0800fc.
     */
    public static final int car_arrow_red;
    public static final int car_arrow_no_gps;

    public static final int close_black = 0x7f08009d;

    /**
     * collapse_animated is 0x7f0800a1, while expand_animated is 0x7f0800ea further down. The two
     * are far apart, so neither can be derived from the other.
     */
    public static final int collapse_animated = 0x7f0800a1;

    public static final int common_full_open_on_phone = 0x7f0800a3;

    /**
     * Eighteen consecutive ids, 0x7f0800a4 through 0x7f0800b5. The first nine are the icon forms
     * and the last nine the text forms. Each nine runs dark, dark_focused, dark_normal,
     * dark_normal_background, disabled, then the same four suffixes for light.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0800a4;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800a5;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800a6;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800a7;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800a8;
    public static final int common_google_signin_btn_icon_light = 0x7f0800a9;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800aa;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ab;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ac;
    public static final int common_google_signin_btn_text_dark = 0x7f0800ad;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ae;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800af;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800b0;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800b1;
    public static final int common_google_signin_btn_text_light = 0x7f0800b2;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800b3;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800b4;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800b5;

    public static final int common_no_image = 0x7f0800b6;

    public static final int common_tab_background_layout = 0x7f0800b7;
    public static final int common_tab_layout = 0x7f0800b8;
    /**
     * Five consecutive ids, 0x7f0800bd to 0x7f0800c1. dot_line_background after them resumes at
     * 0x7f0800c6.
     */
    public static final int design_fab_background = 0x7f0800bd;
    public static final int design_ic_visibility = 0x7f0800be;
    public static final int design_ic_visibility_off = 0x7f0800bf;
    public static final int design_password_eye = 0x7f0800c0;
    public static final int design_snackbar_background = 0x7f0800c1;
    public static final int dot_line_background = 0x7f0800c6;
    public static final int expand_animated = 0x7f0800ea;
    /**
     * The three current-location button ids are consecutive, 0x7f0800eb, 0x7f0800ec and
     * 0x7f0800ed, in the order current, off, selector.
     */
    public static final int fab_map_current = 0x7f0800eb;
    public static final int fab_map_current_off = 0x7f0800ec;
    public static final int fab_map_current_selector = 0x7f0800ed;
    public static final int free_word_box_frame = 0x7f0800fa;
    public static final int garage_car_arrow_red = 0x7f0800fc;

    public static final int googleg_disabled_color_18 = 0x7f0800fd;
    public static final int googleg_standard_color_18 = 0x7f0800fe;
    public static final int guide_point_smart_ic_out = 0x7f0800ff;
    public static final int ic_arrow_back_black_24 = 0x7f080110;
    /**
     * Each call icon is followed directly by its _low form, giving six consecutive ids from
     * 0x7f080119 to 0x7f08011e in the order answer, answer video, decline.
     */
    public static final int ic_call_answer = 0x7f080119;
    public static final int ic_call_answer_low = 0x7f08011a;
    public static final int ic_call_answer_video = 0x7f08011b;
    public static final int ic_call_answer_video_low = 0x7f08011c;
    public static final int ic_call_decline = 0x7f08011d;
    public static final int ic_call_decline_low = 0x7f08011e;
    public static final int ic_category_parking = 0x7f08011f;
    public static final int ic_clear_black_24 = 0x7f080126;
    public static final int ic_clock_black_24dp = 0x7f080128;
    public static final int ic_keyboard_black_24dp = 0x7f08012b;
    public static final int ic_m3_chip_check = 0x7f08012f;
    public static final int ic_m3_chip_checked_circle = 0x7f080130;
    public static final int ic_m3_chip_close = 0x7f080131;
    /**
     * Three modes, auto, dark and light, each with selected, small and unselected forms in that
     * order. Together they take nine consecutive ids, 0x7f080132 through 0x7f08013a; for example,
     * dark_small is 0x7f080136.
     */
    public static final int ic_map_color_auto_selected = 0x7f080132;
    public static final int ic_map_color_auto_small = 0x7f080133;
    public static final int ic_map_color_auto_unselected = 0x7f080134;
    public static final int ic_map_color_dark_selected = 0x7f080135;
    public static final int ic_map_color_dark_small = 0x7f080136;
    public static final int ic_map_color_dark_unselected = 0x7f080137;
    public static final int ic_map_color_light_selected = 0x7f080138;
    public static final int ic_map_color_light_small = 0x7f080139;
    public static final int ic_map_color_light_unselected = 0x7f08013a;
    public static final int ic_mtrl_checked_circle = 0x7f08013b;
    public static final int ic_mtrl_chip_checked_black = 0x7f08013c;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08013d;
    public static final int ic_mtrl_chip_close_circle = 0x7f08013e;
    /**
     * These thirteen large notification icons together fill 0x7f08013f through 0x7f08014b with no
     * gap, but they are not declared in numeric order. car, important, rainy, snowy, sunny and
     * typhoon come first, then info (0x7f080141) and the rest. The value sits with each name, so
     * moving lines changes nothing.
     */
    public static final int ic_notification_large_car = 0x7f08013f;
    public static final int ic_notification_large_important = 0x7f080140;
    public static final int ic_notification_large_rainy = 0x7f080144;
    public static final int ic_notification_large_snowy = 0x7f080147;
    public static final int ic_notification_large_sunny = 0x7f080149;
    public static final int ic_notification_large_typhoon = 0x7f08014a;
    public static final int ic_notification_large_info = 0x7f080141;
    public static final int ic_notification_large_new = 0x7f080142;
    public static final int ic_notification_large_normal = 0x7f080143;
    public static final int ic_notification_large_recall = 0x7f080145;
    public static final int ic_notification_large_regulation = 0x7f080146;
    public static final int ic_notification_large_star = 0x7f080148;
    public static final int ic_notification_large_weather = 0x7f08014b;
    public static final int ic_open_in_new = 0x7f08014c;
    public static final int ic_pin_goal = 0x7f080156;
    public static final int ic_pin_start = 0x7f080157;
    public static final int ic_sapa_close = 0x7f08016a;
    public static final int ic_search_black_24 = 0x7f08016c;
    /**
     * Three of the focused markers are blank finals, set in the static initializer to 0x7f080171,
     * 0x7f080172 and 0x7f080173. Their callout sibling below is a constant at 0x7f080170, so among
     * these four only the callout can be a switch case label.
     */
    public static final int ic_traffic_forecast_focused_marker_congest;
    public static final int ic_traffic_forecast_focused_marker_crowded;
    public static final int ic_traffic_forecast_focused_marker_smooth;
    public static final int ic_traffic_forecast_focused_marker_callout = 0x7f080170;
    /**
     * Blank final, set to 0x7f080175 in the static initializer.
     */
    public static final int ic_traffic_forecast_section;
    /**
     * The two switch pairs sit in reverse numeric order: the first pair is 0x7f080180/0x7f080181
     * and the second is 0x7f08017e/0x7f08017f. In each pair the off state is one below its on
     * state.
     */
    public static final int ic_traffic_map_orbis_switch_off = 0x7f080180;
    public static final int ic_traffic_map_orbis_switch_on = 0x7f080181;
    public static final int ic_traffic_map_livecamera_switch_off = 0x7f08017e;
    public static final int ic_traffic_map_livecamera_switch_on = 0x7f08017f;
    /**
     * The unfocused markers repeat the focused pattern. The three blank finals are set to
     * 0x7f080178, 0x7f080179 and 0x7f08017a, and the callout constant is 0x7f080177, one below
     * them.
     */
    public static final int ic_traffic_forecast_unfocused_marker_congest;
    public static final int ic_traffic_forecast_unfocused_marker_crowded;
    public static final int ic_traffic_forecast_unfocused_marker_smooth;
    public static final int ic_traffic_forecast_unfocused_marker_callout = 0x7f080177;
    /**
     * Seventeen icons, one per regulation kind. Together they fill 0x7f080184 through 0x7f080194
     * with no gap, but they are not declared in numeric order; this first one is 0x7f08018d. The
     * map_traffic_regulation set below has the same seventeen suffixes, so adding a kind in one
     * set leaves the two sets unequal until it is added to the other.
     */
    public static final int ic_traffic_regulation_closed = 0x7f08018d;
    public static final int ic_traffic_regulation_two_way_traffic = 0x7f080194;
    public static final int ic_traffic_regulation_cause_construction = 0x7f080185;
    public static final int ic_traffic_regulation_cause_work = 0x7f08018a;
    public static final int ic_traffic_regulation_cause_accident = 0x7f080184;
    public static final int ic_traffic_regulation_cause_obstruction = 0x7f080189;
    public static final int ic_traffic_regulation_cause_fire = 0x7f080187;
    public static final int ic_traffic_regulation_cause_disabled_vheicle = 0x7f080186;
    public static final int ic_traffic_regulation_chain = 0x7f08018b;
    public static final int ic_traffic_regulation_chain_needs = 0x7f08018c;
    public static final int ic_traffic_regulation_no_entry = 0x7f080192;
    public static final int ic_traffic_regulation_large_car_closed = 0x7f080191;
    public static final int ic_traffic_regulation_entry_restricted = 0x7f08018f;
    public static final int ic_traffic_regulation_entry_closed = 0x7f08018e;
    public static final int ic_traffic_regulation_one_way_altemate = 0x7f080193;
    public static final int ic_traffic_regulation_lane = 0x7f080190;
    public static final int ic_traffic_regulation_cause_ice_road = 0x7f080188;
    /**
     * The four error images hold 0x7f0801a3 to 0x7f0801a6, but no_result (0x7f0801a6) is declared
     * before network (0x7f0801a5).
     */
    public static final int loading_error_common = 0x7f0801a3;
    public static final int loading_error_maintenance = 0x7f0801a4;
    public static final int loading_error_no_result = 0x7f0801a6;
    public static final int loading_error_network = 0x7f0801a5;
    public static final int logo_vics = 0x7f0801a7;
    /**
     * The m3 ids run without gap from 0x7f0801a8 to 0x7f0801b2, and main_btn_background continues
     * at 0x7f0801b3.
     */
    public static final int m3_appbar_background = 0x7f0801a8;
    public static final int m3_avd_hide_password = 0x7f0801a9;
    public static final int m3_avd_show_password = 0x7f0801aa;
    public static final int m3_password_eye = 0x7f0801ab;
    public static final int m3_popupmenu_background_overlay = 0x7f0801ac;
    public static final int m3_radiobutton_ripple = 0x7f0801ad;
    public static final int m3_selection_control_ripple = 0x7f0801ae;
    public static final int m3_tabs_background = 0x7f0801af;
    public static final int m3_tabs_line_indicator = 0x7f0801b0;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0801b1;
    public static final int m3_tabs_transparent_background = 0x7f0801b2;
    public static final int main_btn_background = 0x7f0801b3;
    public static final int map_route_dash_arrow = 0x7f0801c8;
    /**
     * pa holds the lowest value of the three, 0x7f0801cc, although sa is declared first.
     */
    public static final int map_spot_sa = 0x7f0801cd;
    public static final int map_spot_pa = 0x7f0801cc;
    public static final int map_spot_sapa = 0x7f0801ce;
    /**
     * Blank final, set to 0x7f0801db in the static initializer, while its sixteen siblings are
     * constants. Together the seventeen fill 0x7f0801d2 through 0x7f0801e2. Because this one is
     * not a constant expression, a switch that lists all seventeen as case labels cannot include
     * it.
     */
    public static final int map_traffic_regulation_closed;
    public static final int map_traffic_regulation_two_way_traffic = 0x7f0801e2;
    public static final int map_traffic_regulation_cause_construction = 0x7f0801d3;
    public static final int map_traffic_regulation_cause_work = 0x7f0801d8;
    public static final int map_traffic_regulation_cause_accident = 0x7f0801d2;
    public static final int map_traffic_regulation_cause_obstruction = 0x7f0801d7;
    public static final int map_traffic_regulation_cause_fire = 0x7f0801d5;
    public static final int map_traffic_regulation_cause_disabled_vheicle = 0x7f0801d4;
    public static final int map_traffic_regulation_chain = 0x7f0801d9;
    public static final int map_traffic_regulation_chain_needs = 0x7f0801da;
    public static final int map_traffic_regulation_large_car_closed = 0x7f0801df;
    public static final int map_traffic_regulation_entry_closed = 0x7f0801dc;
    public static final int map_traffic_regulation_entry_restricted = 0x7f0801dd;
    public static final int map_traffic_regulation_no_entry = 0x7f0801e0;
    public static final int map_traffic_regulation_lane = 0x7f0801de;
    public static final int map_traffic_regulation_one_way_altemate = 0x7f0801e1;
    public static final int map_traffic_regulation_cause_ice_road = 0x7f0801d6;
    /**
     * Two unbroken runs: ten material ids from 0x7f0801e8 to 0x7f0801f1, then thirteen md ids
     * continuing from 0x7f0801f2 to 0x7f0801fe.
     */
    public static final int material_cursor_drawable = 0x7f0801e8;
    public static final int material_ic_calendar_black_24dp = 0x7f0801e9;
    public static final int material_ic_clear_black_24dp = 0x7f0801ea;
    public static final int material_ic_edit_black_24dp = 0x7f0801eb;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801ec;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801ed;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801ee;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ef;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801f0;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801f1;
    public static final int md_btn_selected = 0x7f0801f2;
    public static final int md_btn_selected_dark = 0x7f0801f3;
    public static final int md_btn_selector = 0x7f0801f4;
    public static final int md_btn_selector_dark = 0x7f0801f5;
    public static final int md_btn_selector_ripple = 0x7f0801f6;
    public static final int md_btn_selector_ripple_dark = 0x7f0801f7;
    public static final int md_btn_shape = 0x7f0801f8;
    public static final int md_item_selected = 0x7f0801f9;
    public static final int md_item_selected_dark = 0x7f0801fa;
    public static final int md_nav_back = 0x7f0801fb;
    public static final int md_selector = 0x7f0801fc;
    public static final int md_selector_dark = 0x7f0801fd;
    public static final int md_transparent = 0x7f0801fe;

    // material
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080200;
    /**
     * The block that starts one line above is unbroken from 0x7f080200 to 0x7f080217, with this
     * field at 0x7f080201. The switch ids that follow it continue at 0x7f080218.
     */
    public static final int mtrl_checkbox_button = 0x7f080201;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080202;
    public static final int mtrl_checkbox_button_icon = 0x7f080203;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080204;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080205;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080206;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080207;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080208;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080209;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08020a;
    public static final int mtrl_dialog_background = 0x7f08020b;
    public static final int mtrl_dropdown_arrow = 0x7f08020c;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08020d;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08020e;
    public static final int mtrl_ic_cancel = 0x7f08020f;
    public static final int mtrl_ic_check_mark = 0x7f080210;
    public static final int mtrl_ic_checkbox_checked = 0x7f080211;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f080212;
    public static final int mtrl_ic_error = 0x7f080213;
    public static final int mtrl_ic_indeterminate = 0x7f080214;
    public static final int mtrl_navigation_bar_item_background = 0x7f080215;
    public static final int mtrl_popupmenu_background = 0x7f080216;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080217;

    /**
     * Twelve switch ids fill 0x7f080218 through 0x7f080223 but are declared out of order: checked,
     * unchecked and track come first, and the base thumb (0x7f080218) comes fourth.
     */
    public static final int mtrl_switch_thumb_checked = 0x7f080219;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08021f;
    public static final int mtrl_switch_track = 0x7f080222;
    public static final int mtrl_switch_thumb = 0x7f080218;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f08021a;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08021b;
    public static final int mtrl_switch_thumb_pressed = 0x7f08021c;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f08021d;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08021e;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080220;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080221;
    public static final int mtrl_switch_track_decoration = 0x7f080223;

    /**
     * The next two values continue the previous run, 0x7f080224 and 0x7f080225.
     * navigation_empty_icon then skips ahead to 0x7f080232.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f080224;
    public static final int my_page_header_background_default = 0x7f080225;

    public static final int navigation_empty_icon = 0x7f080232;

    // notification
    public static final int notification_action_background = 0x7f080233;
    /**
     * The notification block that starts one line above is unbroken from 0x7f080233 to 0x7f08023f,
     * thirteen ids in numeric order.
     */
    public static final int notification_bg = 0x7f080234;
    public static final int notification_bg_low = 0x7f080235;
    public static final int notification_bg_low_normal = 0x7f080236;
    public static final int notification_bg_low_pressed = 0x7f080237;
    public static final int notification_bg_normal = 0x7f080238;
    public static final int notification_bg_normal_pressed = 0x7f080239;
    public static final int notification_icon_background = 0x7f08023a;
    public static final int notification_oversize_large_icon_bg = 0x7f08023b;
    public static final int notification_template_icon_bg = 0x7f08023c;
    public static final int notification_template_icon_low_bg = 0x7f08023d;
    public static final int notification_tile_bg = 0x7f08023e;
    public static final int notify_panel_notification_icon_bg = 0x7f08023f;
    public static final int orbis_test = 0x7f080241;

    // regulation
    public static final int regulation_icon_inspection = 0x7f08024b;
    /**
     * Twenty-three regulation icons, including the catch-all regulation_icon_other (0x7f08024e).
     * Together they fill 0x7f080247 through 0x7f08025d with no gap, but the declaration order does
     * not follow the values; this first one is 0x7f080248.
     */
    public static final int regulation_icon_crossing = 0x7f080248;
    public static final int regulation_icon_parking = 0x7f080250;
    public static final int regulation_icon_stop_violation = 0x7f080258;
    public static final int regulation_icon_trafic_ban = 0x7f08025a;
    public static final int regulation_icon_speedover = 0x7f080257;
    public static final int regulation_icon_two_wheel = 0x7f08025b;
    public static final int regulation_icon_child_seat = 0x7f080247;
    public static final int regulation_icon_over_loading = 0x7f08024f;
    public static final int regulation_icon_railroad_cross = 0x7f080253;
    public static final int regulation_icon_regulatoring = 0x7f080255;
    public static final int regulation_icon_runover_ban = 0x7f080256;
    public static final int regulation_icon_patrol = 0x7f080251;
    public static final int regulation_icon_reckless = 0x7f080254;
    public static final int regulation_icon_distinction_passage = 0x7f080249;
    public static final int regulation_icon_drinking = 0x7f08024a;
    public static final int regulation_icon_no_seatbelt = 0x7f08024c;
    public static final int regulation_icon_through_red_light = 0x7f080259;
    public static final int regulation_icon_use_phone = 0x7f08025c;
    public static final int regulation_icon_walker_interference = 0x7f08025d;
    public static final int regulation_icon_poor_maintenance = 0x7f080252;
    public static final int regulation_icon_nonlcensed = 0x7f08024d;
    public static final int regulation_icon_other = 0x7f08024e;

    /**
     * Not contiguous: three ids from 0x7f08025f to 0x7f080261, then the white background at
     * 0x7f080264.
     */
    public static final int round_corner_on_background = 0x7f08025f;
    public static final int round_corner_on_background_sub = 0x7f080260;
    public static final int round_corner_red_background = 0x7f080261;
    public static final int round_corner_white_background = 0x7f080264;

    /**
     * Twenty-two brand icons in three sub-groups: convenience 0x7f080267 to 0x7f08026c, food
     * 0x7f08026d to 0x7f080277, fuel 0x7f080278 to 0x7f08027c. Together they are contiguous, but
     * within each sub-group the declaration order differs from the values; for example, this first
     * convenience entry is the highest of its six.
     */
    public static final int sapa_facility_convenience_seven = 0x7f08026c;
    public static final int sapa_facility_convenience_lawson = 0x7f080269;
    public static final int sapa_facility_convenience_familymart = 0x7f080268;
    public static final int sapa_facility_convenience_ministop = 0x7f08026a;
    public static final int sapa_facility_convenience_daily = 0x7f080267;
    public static final int sapa_facility_convenience_seicomart = 0x7f08026b;
    public static final int sapa_facility_food_31_baskin_robbins = 0x7f08026d;
    public static final int sapa_facility_food_doutor_coffee = 0x7f08026e;
    public static final int sapa_facility_food_keys_cafe = 0x7f08026f;
    public static final int sapa_facility_food_lotteria = 0x7f080270;
    public static final int sapa_facility_food_matsuya = 0x7f080271;
    public static final int sapa_facility_food_mcdonalds = 0x7f080272;
    public static final int sapa_facility_food_starbucks_coffee = 0x7f080274;
    public static final int sapa_facility_food_tullys_coffee = 0x7f080275;
    public static final int sapa_facility_food_ueshima_coffee = 0x7f080276;
    public static final int sapa_facility_food_yoshinoya = 0x7f080277;
    public static final int sapa_facility_food_mosburger = 0x7f080273;
    public static final int sapa_facility_gas_eneos = 0x7f080279;
    public static final int sapa_facility_gas_ide = 0x7f08027a;
    public static final int sapa_facility_gas_shell = 0x7f08027b;
    public static final int sapa_facility_gas_solato = 0x7f08027c;
    public static final int sapa_facility_gas_apollostation = 0x7f080278;
    public static final int seekbar_thumb_btn = 0x7f08027e;
    public static final int selector_round_corner_on_background = 0x7f08027f;
    public static final int small_loading_background = 0x7f080281;
    public static final int tab_custom_indicator = 0x7f080289;
    public static final int test_level_drawable = 0x7f08028a;
    /**
     * The dark and light tooltip frames are adjacent, 0x7f080292 and 0x7f080293.
     */
    public static final int tooltip_frame_dark = 0x7f080292;
    public static final int tooltip_frame_light = 0x7f080293;
    /**
     * Three consecutive ids declared out of order: jam is 0x7f0802bf, congestion 0x7f0802be and
     * regulation 0x7f0802c0.
     */
    public static final int trafficroad_ic_jam = 0x7f0802bf;
    public static final int trafficroad_ic_congestion = 0x7f0802be;
    public static final int trafficroad_ic_regulation = 0x7f0802c0;
    /**
     * From here down to vector_daily_top, the ids fall between 0x7f0802c5 and 0x7f08033b in no
     * numeric order. walk_route_point, declared among them, holds the highest value of the range.
     */
    public static final int vector_color_mode = 0x7f0802de;
    public static final int vector_swap = 0x7f080329;
    public static final int walk_route_point = 0x7f08033b;
    public static final int vector_event = 0x7f0802e6;
    public static final int vector_arrow_white = 0x7f0802c8;
    public static final int vector_arrow_blue = 0x7f0802c6;
    /**
     * The five bottom-tab icons fill 0x7f0802cc through 0x7f0802d0. Ordered by value they are map,
     * other, route, traffic_map, travel.
     */
    public static final int vector_bottom_tab_travel = 0x7f0802d0;
    public static final int vector_bottom_tab_other = 0x7f0802cd;
    public static final int vector_bottom_tab_traffic_map = 0x7f0802cf;
    public static final int vector_bottom_tab_map = 0x7f0802cc;
    public static final int vector_bottom_tab_route = 0x7f0802ce;
    public static final int vector_delete = 0x7f0802e2;
    /**
     * Only three of the five parking states are declared here: closed 0x7f080302, full 0x7f080305,
     * unknown 0x7f080306. crowded (0x7f080303) and empty (0x7f080304) are declared further down,
     * and the five together span 0x7f080302 to 0x7f080306.
     */
    public static final int vector_parking_status_closed = 0x7f080302;
    public static final int vector_parking_status_full = 0x7f080305;
    public static final int vector_parking_status_unknown = 0x7f080306;
    public static final int vector_lock = 0x7f0802f9;
    public static final int vector_highway_road = 0x7f0802f4;
    public static final int vector_ordinary_road = 0x7f080301;
    /**
     * Six size classes fill 0x7f0802d2 through 0x7f0802d7. By value the order is bike, large,
     * middle, mini, normal, xlarge, so the value does not follow the size order of the names.
     */
    public static final int vector_charge_division_xlarge = 0x7f0802d7;
    public static final int vector_charge_division_large = 0x7f0802d3;
    public static final int vector_charge_division_middle = 0x7f0802d4;
    public static final int vector_charge_division_normal = 0x7f0802d6;
    public static final int vector_charge_division_mini = 0x7f0802d5;
    public static final int vector_charge_division_bike = 0x7f0802d2;
    public static final int vector_search_gray = 0x7f080326;
    public static final int vector_help = 0x7f0802f2;
    public static final int vector_fare_30 = 0x7f0802e8;
    public static final int vector_search = 0x7f080325;
    public static final int vector_text_info = 0x7f08032d;
    public static final int vector_expand = 0x7f0802e7;
    public static final int vector_collapse = 0x7f0802dd;
    public static final int vector_add_blue = 0x7f0802c5;
    public static final int vector_attention = 0x7f0802c9;
    public static final int vector_flood = 0x7f0802eb;
    public static final int vector_rain_fall = 0x7f08030b;
    public static final int vector_snow_depth = 0x7f080327;
    public static final int vector_typhoon = 0x7f080337;
    public static final int vector_traffic_jam_prediction = 0x7f080333;
    public static final int vector_chevron_left = 0x7f0802d8;
    public static final int vector_chevron_right = 0x7f0802d9;
    /**
     * play is 0x7f080308 and pause 0x7f080307, one apart with pause lower.
     */
    public static final int vector_play = 0x7f080308;
    public static final int vector_pause = 0x7f080307;
    public static final int vector_frozen = 0x7f0802ec;
    public static final int vector_update = 0x7f080338;
    public static final int vector_history = 0x7f0802f5;
    public static final int vector_close = 0x7f0802da;
    public static final int vector_disclosure = 0x7f0802e3;
    public static final int vector_close_white = 0x7f0802dc;
    /**
     * Twenty-one facility icons fill 0x7f080310 through 0x7f080324 with no gap. This first one,
     * restin, is 0x7f08031f, and babybed on the next line is the lowest.
     */
    public static final int vector_sapa_facility_restin = 0x7f08031f;
    public static final int vector_sapa_facility_babybed = 0x7f080310;
    public static final int vector_sapa_facility_bath = 0x7f080311;
    public static final int vector_sapa_facility_cash_dispenser = 0x7f080312;
    public static final int vector_sapa_facility_coin_car_wash = 0x7f080313;
    public static final int vector_sapa_facility_coin_landry = 0x7f080314;
    public static final int vector_sapa_facility_drag_store = 0x7f080316;
    public static final int vector_sapa_facility_toilet = 0x7f080323;
    public static final int vector_sapa_facility_toilet_for_handicap = 0x7f080324;
    public static final int vector_sapa_facility_shopping = 0x7f080320;
    public static final int vector_sapa_facility_shower = 0x7f080321;
    public static final int vector_sapa_facility_snack = 0x7f080322;
    public static final int vector_sapa_facility_ev = 0x7f080317;
    public static final int vector_sapa_facility_convenience_store = 0x7f080315;
    public static final int vector_sapa_facility_highway_information = 0x7f08031a;
    public static final int vector_sapa_facility_highway_oasys = 0x7f08031b;
    public static final int vector_sapa_facility_highway_info_terminal = 0x7f080319;
    public static final int vector_sapa_facility_gasoline_stand = 0x7f080318;
    public static final int vector_sapa_facility_milk = 0x7f08031c;
    public static final int vector_sapa_facility_post = 0x7f08031d;
    public static final int vector_sapa_facility_restaurant = 0x7f08031e;
    /**
     * Both are blank finals, set in the static initializer to 0x7f0802f6 and 0x7f0802f7.
     */
    public static final int vector_icon_map_festival;
    public static final int vector_icon_map_fire_work;
    public static final int vector_parking_status_crowded = 0x7f080303;
    public static final int vector_parking_status_empty = 0x7f080304;
    /**
     * The guide-point parking icons cover the same five states as the plain parking icons above,
     * in 0x7f0802ed through 0x7f0802f1, with full (0x7f0802f0) declared after unknown
     * (0x7f0802f1).
     */
    public static final int vector_guide_point_parking_status_closed = 0x7f0802ed;
    public static final int vector_guide_point_parking_status_crowded = 0x7f0802ee;
    public static final int vector_more = 0x7f0802fc;
    public static final int vector_my_spot = 0x7f0802fd;
    public static final int vector_debug_logo = 0x7f0802e1;
    public static final int vector_guide_point_parking_status_empty = 0x7f0802ef;
    public static final int vector_guide_point_parking_status_unknown = 0x7f0802f1;
    public static final int vector_round_close_button = 0x7f08030d;
    public static final int vector_fare_search_ic_start = 0x7f0802ea;
    public static final int vector_guide_point_parking_status_full = 0x7f0802f0;
    public static final int vector_fare_search_ic_goal = 0x7f0802e9;
    public static final int vector_daily_top = 0x7f0802e0;

    /**
     * Blank final, set to 0x7f0801c7 in the static initializer, while user_location_navigator
     * below is a constant at 0x7f0802c2.
     */
    public static final int map_navigator;

    public static final int user_location_navigator = 0x7f0802c2;

    /**
     * Three ids with gaps between them: 0x7f0802b1, 0x7f0802b4 and 0x7f0802b5.
     */
    public static final int traffic_map_logo_vics = 0x7f0802b1;
    public static final int traffic_map_past = 0x7f0802b4;
    public static final int traffic_map_prediction = 0x7f0802b5;
    /**
     * A run of blank finals, all set in the static initializer. Within the map icon group they
     * hold 0x7f0801c1 (flood), 0x7f0801c2 (flood_point) and 0x7f0801c5 (livecamera), and the
     * constants declared between them fill 0x7f0801c3, 0x7f0801c4 and 0x7f0801c6.
     */
    public static final int map_icon_livecamera;
    public static final int map_sky_day;
    public static final int map_sky_night;
    public static final int map_spor_cursor;
    public static final int map_swept_icon;
    public static final int map_icon_flood;
    public static final int map_icon_flood_point;
    /**
     * Constants mixed in among blank finals. Code that needs a compile-time constant can use these
     * three, but not the map fields around them.
     */
    public static final int map_icon_frozen_point = 0x7f0801c4;
    public static final int map_icon_frozen_accident_point_zoom_in = 0x7f0801c3;
    public static final int map_icon_orbis = 0x7f0801c6;
    /**
     * Blank finals. The static initializer sets them to 0x7f0801e4, 0x7f0801e6, 0x7f0801e5 and
     * 0x7f0801e3, so by value the order is extra_tropical, hurricane, tropical, typhoon, not the
     * declaration order.
     */
    public static final int map_typhoon_class_hurricane;
    public static final int map_typhoon_class_typhoon;
    public static final int map_typhoon_class_tropical;
    public static final int map_typhoon_class_extra_tropical;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // The 25 assignments below match the 25 blank finals one to one. They are listed
        // alphabetically by field name, and the values also rise from 0x7f080098 to 0x7f0802f7.
        // Their order has no effect, since nothing reads these fields during initialization. The
        // block runs when the class is initialized, which reading one of these fields triggers;
        // reading an initialized constant alone does not, because its value is compiled into the
        // reader.
        car_arrow_no_gps = 0x7f080098;
        car_arrow_red = 0x7f080099;
        ic_traffic_forecast_focused_marker_congest = 0x7f080171;
        ic_traffic_forecast_focused_marker_crowded = 0x7f080172;
        ic_traffic_forecast_focused_marker_smooth = 0x7f080173;
        ic_traffic_forecast_section = 0x7f080175;
        ic_traffic_forecast_unfocused_marker_congest = 0x7f080178;
        ic_traffic_forecast_unfocused_marker_crowded = 0x7f080179;
        ic_traffic_forecast_unfocused_marker_smooth = 0x7f08017a;
        invisible_icon_resource = 0x7f080197;
        map_icon_flood = 0x7f0801c1;
        map_icon_flood_point = 0x7f0801c2;
        map_icon_livecamera = 0x7f0801c5;
        map_navigator = 0x7f0801c7;
        map_sky_day = 0x7f0801c9;
        map_sky_night = 0x7f0801ca;
        map_spor_cursor = 0x7f0801cb;
        map_swept_icon = 0x7f0801cf;
        map_traffic_regulation_closed = 0x7f0801db;
        map_typhoon_class_extra_tropical = 0x7f0801e3;
        map_typhoon_class_hurricane = 0x7f0801e4;
        map_typhoon_class_tropical = 0x7f0801e5;
        map_typhoon_class_typhoon = 0x7f0801e6;
        vector_icon_map_festival = 0x7f0802f6;
        vector_icon_map_fire_work = 0x7f0802f7;
    }
}
