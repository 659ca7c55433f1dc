/*
 * Holds drawable resource ids as public static final int fields and has no methods, so callers
 * read a field by name and pass the int on. Most fields are initialized from int literals, which
 * makes them compile-time constants. Six are blank finals that the static block at the end assigns
 * during class initialization: the three trafficroad_ic_ fields, vector_arrow_blue, vector_close
 * and vector_search. Declaration order follows value order only within some stretches, and the
 * values have gaps, so in general an id cannot be derived from another by arithmetic. Every value
 * lies between 2131230764 and 2131231544.
 */
package app.resource;

/**
 * Drawable 리소스 아이디 목록
 */
public final class DrawableIds {
    
    /**
     * From this value up to 2131230842, each declaration is exactly one more than the one before
     * it, across blank lines and comment lines alike. Those spacers therefore mark no gap in the
     * numbers. A field added inside this stretch needs a value of its own, because the next
     * integer is already taken.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230764;
    public static final int abc_action_bar_item_background_material = 2131230765;
    public static final int abc_btn_borderless_material = 2131230766;
    // 체크박스 버튼 selector
    public static final int abc_btn_check_material = 2131230767;
    /**
     * The check selector at 2131230767 is followed by three related ids, 2131230768 to 2131230770.
     * The radio group starting at 2131230773 has the same four-id shape, and its base is the check
     * base plus 6.
     */
    public static final int abc_btn_check_material_anim = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230769;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230770;
    public static final int abc_btn_colored_material = 2131230771;
    public static final int abc_btn_default_mtrl_shape = 2131230772;
    // 라디오버튼 selector
    public static final int abc_btn_radio_material = 2131230773;
    public static final int abc_btn_radio_material_anim = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230776;
    /**
     * Switch ids are split: 2131230777 and 2131230778 sit here inside the button group, while the
     * switch thumb and track ids come later as 2131230829 and 2131230830.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230777;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230778;
    // Action Mode 상단 배경
    public static final int abc_cab_background_internal_bg = 2131230779;
    public static final int abc_cab_background_top_material = 2131230780;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230781;
    public static final int abc_control_background_material = 2131230782;
    public static final int abc_dialog_material_background = 2131230783;
    // EditText 배경
    public static final int abc_edit_text_material = 2131230784;
    // 뒤로가기 버튼
    public static final int abc_ic_ab_back_material = 2131230785;
    /**
     * These four ids, 2131230786 to 2131230789, fill the space between the back icon and the copy
     * icon, so the icon block from 2131230785 through 2131230797 is one unbroken run of 13 values.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230786;
    public static final int abc_ic_clear_material = 2131230787;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230788;
    public static final int abc_ic_go_search_api_material = 2131230789;
    // 복사, 잘라내기, 붙여넣기, 전체선택 등 액션바 메뉴 아이콘
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230790;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230791;
    public static final int abc_ic_menu_overflow_material = 2131230792;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230793;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230794;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230795;
    public static final int abc_ic_search_api_material = 2131230796;
    public static final int abc_ic_voice_search_api_material = 2131230797;
    
    // 아이템 배경
    public static final int abc_item_background_holo_dark = 2131230798;
    public static final int abc_item_background_holo_light = 2131230799;
    
    /**
     * The divider, focused and long-pressed ids (2131230800 to 2131230803) lead straight into the
     * pressed and selector group, which runs without a break to 2131230811. In that group, the
     * dark and light variants of each state sit on adjacent values, dark first.
     */
    public static final int abc_list_divider_material = 2131230800;
    public static final int abc_list_divider_mtrl_alpha = 2131230801;
    public static final int abc_list_focused_holo = 2131230802;
    public static final int abc_list_longpressed_holo = 2131230803;
    // Listview item 상태 별 바탕 색
    public static final int abc_list_pressed_holo_dark = 2131230804;
    public static final int abc_list_pressed_holo_light = 2131230805;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230806;
    public static final int abc_list_selector_background_transition_holo_light = 2131230807;
    public static final int abc_list_selector_disabled_holo_dark = 2131230808;
    public static final int abc_list_selector_disabled_holo_light = 2131230809;
    public static final int abc_list_selector_holo_dark = 2131230810;
    public static final int abc_list_selector_holo_light = 2131230811;
    
    /**
     * The panel and popup backgrounds (2131230812, 2131230813) start a stretch that runs to the
     * seekbar track at 2131230824. It holds three rating bar ids, then five scrubber ids, then
     * three seekbar ids, all consecutive.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230812;
    public static final int abc_popup_background_mtrl_mult = 2131230813;
    public static final int abc_ratingbar_indicator_material = 2131230814;
    public static final int abc_ratingbar_material = 2131230815;
    public static final int abc_ratingbar_small_material = 2131230816;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230818;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230819;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230820;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230821;
    public static final int abc_seekbar_thumb_material = 2131230822;
    public static final int abc_seekbar_tick_mark_material = 2131230823;
    public static final int abc_seekbar_track_material = 2131230824;
    // Spinner 배경
    public static final int abc_spinner_mtrl_am_alpha = 2131230825;
    public static final int abc_spinner_textfield_background_material = 2131230826;
    public static final int abc_star_black_48dp = 2131230827;
    public static final int abc_star_half_black_48dp = 2131230828;
    
    public static final int abc_switch_thumb_material = 2131230829;
    public static final int abc_switch_track_mtrl_alpha = 2131230830;
    public static final int abc_tab_indicator_material = 2131230831;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230832;
    // EditText 커서
    public static final int abc_text_cursor_material = 2131230833;
    // 텍스트 선택 시 좌, 중, 우 핸들
    public static final int abc_text_select_handle_left_mtrl = 2131230834;
    public static final int abc_text_select_handle_middle_mtrl = 2131230835;
    public static final int abc_text_select_handle_right_mtrl = 2131230836;
    /**
     * The five text field ids, 2131230837 to 2131230841, give the default and activated entries
     * for the plain and search fields, followed by abc_textfield_search_material.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230837;
    public static final int abc_textfield_default_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230840;
    public static final int abc_textfield_search_material = 2131230841;

    /**
     * This is the last value of the contiguous stretch that began at 2131230764, which holds 79
     * values in all. The next fields take 2131230843 to 2131230845, and after that the sequence
     * skips to 2131230850.
     */
    public static final int abc_vector_test = 2131230842;
    public static final int admob_close_button_black_circle_white_cross = 2131230843;
    public static final int admob_close_button_white_circle_black_cross = 2131230844;
    public static final int app_main_color_round_button_background = 2131230845;

    /**
     * No field in this class holds 2131230846 to 2131230849, so the values here are not dense. Any
     * value-to-name lookup can only cover numbers that are actually declared. The two
     * password-animation ids are consecutive, at 2131230850 and 2131230851.
     */
    public static final int avd_hide_password = 2131230850;
    public static final int avd_show_password = 2131230851;
    /**
     * Gaps of one recur here: no field holds 2131230852 or 2131230854, so the bottom ids land on
     * 2131230853, 2131230855 and 2131230856.
     */
    public static final int bottom_action_button_background = 2131230853;
    public static final int bottom_sheet_thumb = 2131230855;
    public static final int bottom_sheet_thumb_background = 2131230856;

    /**
     * The checkbox ids fill 2131230861 to 2131230864, and the radio ids fill 2131230866 to
     * 2131230869. No field holds 2131230865 between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230861;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230862;
    public static final int btn_checkbox_unchecked_mtrl = 2131230863;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230864;
    public static final int btn_radio_off_mtrl = 2131230866;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230867;
    public static final int btn_radio_on_mtrl = 2131230868;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230869;
    // 자동차 화살표 아이콘
    public static final int car_arrow_no_gps = 2131230872;
    /**
     * The red car arrow is 2131230873, one more than the no-GPS arrow. Its garage counterpart is
     * declared much later with 2131230972, so the two names are not related by value.
     */
    public static final int car_arrow_red = 2131230873;
    public static final int close_black = 2131230877;
    /**
     * collapse_animated (2131230881) and expand_animated (2131230954) pair up by name, but they
     * are 73 apart in value and far apart in the declarations.
     */
    public static final int collapse_animated = 2131230881;
    public static final int common_full_open_on_phone = 2131230883;
    /**
     * The sign-in button ids form an 18-value run from 2131230884 to 2131230901. Nine icon
     * variants come first, then nine text variants in the same suffix order. Each text id
     * therefore equals the icon id with the same suffix plus 9; for example, the disabled ids are
     * 2131230888 and 2131230897.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230884;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230885;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230886;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230887;
    public static final int common_google_signin_btn_icon_disabled = 2131230888;
    public static final int common_google_signin_btn_icon_light = 2131230889;
    public static final int common_google_signin_btn_icon_light_focused = 2131230890;
    public static final int common_google_signin_btn_icon_light_normal = 2131230891;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230892;
    public static final int common_google_signin_btn_text_dark = 2131230893;
    public static final int common_google_signin_btn_text_dark_focused = 2131230894;
    public static final int common_google_signin_btn_text_dark_normal = 2131230895;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230896;
    public static final int common_google_signin_btn_text_disabled = 2131230897;
    public static final int common_google_signin_btn_text_light = 2131230898;
    public static final int common_google_signin_btn_text_light_focused = 2131230899;
    public static final int common_google_signin_btn_text_light_normal = 2131230900;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230901;
    public static final int common_no_image = 2131230902;
    public static final int common_tab_background_layout = 2131230903;
    public static final int common_tab_layout = 2131230904;
    public static final int design_fab_background = 2131230909;
    public static final int design_ic_visibility = 2131230910;
    public static final int design_ic_visibility_off = 2131230911;
    public static final int design_password_eye = 2131230912;
    public static final int design_snackbar_background = 2131230913;
    /**
     * 2131230918 stands alone, and the next declared value, 2131230954, is 36 higher.
     */
    public static final int dot_line_background = 2131230918;
    public static final int expand_animated = 2131230954;
    //현재 위치 버튼
    public static final int fab_map_current = 2131230955;
    /**
     * The current-location trio is consecutive, 2131230955 to 2131230957, with the off variant
     * between the plain icon and the selector.
     */
    public static final int fab_map_current_off = 2131230956;
    public static final int fab_map_current_selector = 2131230957;
    /**
     * The garage arrow declared next is 2131230972, so no field holds 2131230971.
     */
    public static final int free_word_box_frame = 2131230970;

    public static final int garage_car_arrow_red = 2131230972;

    /**
     * The two 18-size ids are adjacent, 2131230973 for disabled and 2131230974 for standard. The
     * guide point id that follows takes 2131230975.
     */
    public static final int googleg_disabled_color_18 = 2131230973;
    public static final int googleg_standard_color_18 = 2131230974;

    public static final int guide_point_smart_ic_out = 2131230975;

    /**
     * After 2131230975 the values jump to 2131230992 for the back arrow, then to 2131231001, where
     * the call group starts.
     */
    public static final int ic_arrow_back_black_24 = 2131230992;
    // 전화
    public static final int ic_call_answer = 2131231001;
    /**
     * Each call icon is paired with a _low variant on the next value: answer is
     * 2131231001/2131231002, video answer is 2131231003/2131231004 and decline is
     * 2131231005/2131231006.
     */
    public static final int ic_call_answer_low = 2131231002;
    public static final int ic_call_answer_video = 2131231003;
    public static final int ic_call_answer_video_low = 2131231004;
    public static final int ic_call_decline = 2131231005;
    public static final int ic_call_decline_low = 2131231006;

    // 카테고리 아이콘 (주차장)
    public static final int ic_category_parking = 2131231007;
    /**
     * After the parking category icon at 2131231007, the values skip to 2131231014. The clear,
     * clock and keyboard icons take 2131231014, 2131231016 and 2131231019, and no field holds the
     * numbers between them.
     */
    public static final int ic_clear_black_24 = 2131231014;
    public static final int ic_clock_black_24dp = 2131231016;
    public static final int ic_keyboard_black_24dp = 2131231019;
    /**
     * The three m3 chip ids are consecutive, 2131231023 to 2131231025, and come directly before
     * the colour-mode group.
     */
    public static final int ic_m3_chip_check = 2131231023;
    public static final int ic_m3_chip_checked_circle = 2131231024;
    public static final int ic_m3_chip_close = 2131231025;
    // 지도 색상 모드 아이콘
    public static final int ic_map_color_auto_selected = 2131231026;
    /**
     * The colour-mode group is nine consecutive values, 2131231026 to 2131231034. It covers three
     * modes (auto, dark, light), each with three variants in the order selected, small,
     * unselected. For example, dark small is 2131231026 + 3 × 1 + 1 = 2131231030.
     */
    public static final int ic_map_color_auto_small = 2131231027;
    public static final int ic_map_color_auto_unselected = 2131231028;
    public static final int ic_map_color_dark_selected = 2131231029;
    public static final int ic_map_color_dark_small = 2131231030;
    public static final int ic_map_color_dark_unselected = 2131231031;
    public static final int ic_map_color_light_selected = 2131231032;
    public static final int ic_map_color_light_small = 2131231033;
    public static final int ic_map_color_light_unselected = 2131231034;
    /**
     * Four check and chip ids continue the sequence from 2131231035 to 2131231038, bridging the
     * colour-mode group and the large notification icons.
     */
    public static final int ic_mtrl_checked_circle = 2131231035;
    public static final int ic_mtrl_chip_checked_black = 2131231036;
    public static final int ic_mtrl_chip_checked_circle = 2131231037;
    public static final int ic_mtrl_chip_close_circle = 2131231038;

    // 알림 큰 아이콘
    public static final int ic_notification_large_car = 2131231039;
    /**
     * The large notification icons run without gaps from 2131231039 to 2131231051, 13 values in
     * declaration order.
     */
    public static final int ic_notification_large_important = 2131231040;
    public static final int ic_notification_large_info = 2131231041;
    public static final int ic_notification_large_new = 2131231042;
    public static final int ic_notification_large_normal = 2131231043;
    public static final int ic_notification_large_rainy = 2131231044;
    public static final int ic_notification_large_recall = 2131231045;
    public static final int ic_notification_large_regulation = 2131231046;
    public static final int ic_notification_large_snowy = 2131231047;
    public static final int ic_notification_large_star = 2131231048;
    public static final int ic_notification_large_sunny = 2131231049;
    public static final int ic_notification_large_typhoon = 2131231050;
    public static final int ic_notification_large_weather = 2131231051;

    // 출발/도착 핀 아이콘
    public static final int ic_pin_goal = 2131231062;
    public static final int ic_pin_start = 2131231063;
    /**
     * 2131231084 sits alone between the pin icons (2131231062, 2131231063) and the traffic map
     * switches, which start at 2131231102.
     */
    public static final int ic_search_black_24 = 2131231084;

    // 교통 지도 아이콘 (라이브 카메라, 오비스 스위치)
    public static final int ic_traffic_map_livecamera_switch_off = 2131231102;
    /**
     * The live camera and orbis switches take four consecutive values, 2131231102 to 2131231105.
     * Each is an off/on pair, with off on the lower value.
     */
    public static final int ic_traffic_map_livecamera_switch_on = 2131231103;
    public static final int ic_traffic_map_orbis_switch_off = 2131231104;
    public static final int ic_traffic_map_orbis_switch_on = 2131231105;
    // 지도 교통 규제 아이콘
    public static final int map_traffic_regulation_cause_accident = 2131231186;
    /**
     * This map_ run holds 17 consecutive values, 2131231186 to 2131231202. It is declared before
     * the ic_traffic_regulation_ run below, even though that run's values are lower, starting at
     * 2131231108.
     */
    public static final int map_traffic_regulation_cause_construction = 2131231187;
    public static final int map_traffic_regulation_cause_disabled_vheicle = 2131231188;
    public static final int map_traffic_regulation_cause_fire = 2131231189;
    public static final int map_traffic_regulation_cause_ice_road = 2131231190;
    public static final int map_traffic_regulation_cause_obstruction = 2131231191;
    public static final int map_traffic_regulation_cause_work = 2131231192;
    public static final int map_traffic_regulation_chain = 2131231193;
    public static final int map_traffic_regulation_chain_needs = 2131231194;
    public static final int map_traffic_regulation_closed = 2131231195;
    public static final int map_traffic_regulation_entry_closed = 2131231196;
    public static final int map_traffic_regulation_entry_restricted = 2131231197;
    public static final int map_traffic_regulation_lane = 2131231198;
    public static final int map_traffic_regulation_large_car_closed = 2131231199;
    public static final int map_traffic_regulation_no_entry = 2131231200;
    public static final int map_traffic_regulation_one_way_altemate = 2131231201;
    public static final int map_traffic_regulation_two_way_traffic = 2131231202;

    // Traffic Map Drawables (값은 static 블록에서 설정)
    public static final int trafficroad_ic_congestion;
    /**
     * These fields are assigned in the static block rather than by an initializer, so Java does
     * not treat them as constant variables. They cannot appear as switch case labels or annotation
     * values. A read from another class goes through this class at run time and first triggers its
     * initialization.
     */
    public static final int trafficroad_ic_jam;
    public static final int trafficroad_ic_regulation;

    /**
     * These 17 ic_ ids use the same suffixes in the same order as the map_ run above, so each
     * suffix sits at the same offset in both runs. For example, cause_fire is the first value plus
     * 3 in each (2131231111 and 2131231189). Matching names are 78 apart throughout, from
     * 2131231108/2131231186 to 2131231124/2131231202.
     */
    public static final int ic_traffic_regulation_cause_accident = 2131231108;
    public static final int ic_traffic_regulation_cause_construction = 2131231109;
    public static final int ic_traffic_regulation_cause_disabled_vheicle = 2131231110;
    public static final int ic_traffic_regulation_cause_fire = 2131231111;
    public static final int ic_traffic_regulation_cause_ice_road = 2131231112;
    public static final int ic_traffic_regulation_cause_obstruction = 2131231113;
    public static final int ic_traffic_regulation_cause_work = 2131231114;
    public static final int ic_traffic_regulation_chain = 2131231115;
    public static final int ic_traffic_regulation_chain_needs = 2131231116;
    public static final int ic_traffic_regulation_closed = 2131231117;
    public static final int ic_traffic_regulation_entry_closed = 2131231118;
    public static final int ic_traffic_regulation_entry_restricted = 2131231119;
    public static final int ic_traffic_regulation_lane = 2131231120;
    public static final int ic_traffic_regulation_large_car_closed = 2131231121;
    public static final int ic_traffic_regulation_no_entry = 2131231122;
    public static final int ic_traffic_regulation_one_way_altemate = 2131231123;
    public static final int ic_traffic_regulation_two_way_traffic = 2131231124;
    // 로딩 에러 대응
    public static final int loading_error_common = 2131231139;
    /**
     * The values from 2131231139 through 2131231155 are contiguous, 17 in all despite the blank
     * lines. They cover the four loading error ids, the logo, the m3 group and the main button.
     */
    public static final int loading_error_maintenance = 2131231140;
    public static final int loading_error_network = 2131231141;
    public static final int loading_error_no_result = 2131231142;
    public static final int logo_vics = 2131231143;
    public static final int m3_appbar_background = 2131231144;
    /**
     * These password-animation ids, 2131231145 and 2131231146, mirror the unprefixed avd_ pair at
     * 2131230850 and 2131230851 under a different prefix.
     */
    public static final int m3_avd_hide_password = 2131231145;
    public static final int m3_avd_show_password = 2131231146;
    public static final int m3_password_eye = 2131231147;
    public static final int m3_popupmenu_background_overlay = 2131231148;

    public static final int m3_radiobutton_ripple = 2131231149;
    public static final int m3_selection_control_ripple = 2131231150;

    /**
     * The four m3 tab ids are consecutive, 2131231151 to 2131231154. The tab indicator declared
     * much later has the unrelated value 2131231369.
     */
    public static final int m3_tabs_background = 2131231151;
    public static final int m3_tabs_line_indicator = 2131231152;
    public static final int m3_tabs_rounded_line_indicator = 2131231153;
    public static final int m3_tabs_transparent_background = 2131231154;
    public static final int main_btn_background = 2131231155;
    // 지도 내비게이터 아이콘
    public static final int map_navigator = 2131231175;
    /**
     * Declared beside map_navigator (2131231175) but valued 2131231426, which falls between the
     * trafficroad ids (2131231422 to 2131231424) and vector_add_blue (2131231429). Where a field
     * is declared says nothing about its value.
     */
    public static final int user_location_navigator = 2131231426;
    // 휴게소 아이콘
    public static final int map_spot_pa = 2131231180;
    /**
     * The three spot ids are consecutive, 2131231180 to 2131231182. They come after the map_icon
     * ids and map_navigator (2131231171 to 2131231175) in value, but are declared before the
     * map_icon ids.
     */
    public static final int map_spot_sa = 2131231181;
    public static final int map_spot_sapa = 2131231182;

    // 편의점 아이콘
    public static final int sapa_facility_convenience_daily = 2131231335;
    /**
     * The facility brand ids form one run of 22 values, 2131231335 to 2131231356: six convenience
     * stores, then eleven food outlets starting at 2131231341, then five fuel stations starting at
     * 2131231352.
     */
    public static final int sapa_facility_convenience_familymart = 2131231336;
    public static final int sapa_facility_convenience_lawson = 2131231337;
    public static final int sapa_facility_convenience_ministop = 2131231338;
    public static final int sapa_facility_convenience_seicomart = 2131231339;
    public static final int sapa_facility_convenience_seven = 2131231340;
    // 음식점 아이콘
    public static final int sapa_facility_food_31_baskin_robbins = 2131231341;
    public static final int sapa_facility_food_doutor_coffee = 2131231342;
    public static final int sapa_facility_food_keys_cafe = 2131231343;
    public static final int sapa_facility_food_lotteria = 2131231344;
    public static final int sapa_facility_food_matsuya = 2131231345;
    public static final int sapa_facility_food_mcdonalds = 2131231346;
    public static final int sapa_facility_food_mosburger = 2131231347;
    public static final int sapa_facility_food_starbucks_coffee = 2131231348;
    public static final int sapa_facility_food_tullys_coffee = 2131231349;
    public static final int sapa_facility_food_ueshima_coffee = 2131231350;
    public static final int sapa_facility_food_yoshinoya = 2131231351;
    //주유소 아이콘
    public static final int sapa_facility_gas_apollostation = 2131231352;
    public static final int sapa_facility_gas_eneos = 2131231353;
    public static final int sapa_facility_gas_ide = 2131231354;
    public static final int sapa_facility_gas_shell = 2131231355;
    public static final int sapa_facility_gas_solato = 2131231356;

    /**
     * These three values, 2131231358, 2131231359 and 2131231361, come after the facility run in
     * value, yet the round-corner ids declared next are lower.
     */
    public static final int seekbar_thumb_btn = 2131231358;
    public static final int selector_round_corner_on_background = 2131231359;
    public static final int small_loading_background = 2131231361;

    /**
     * The round-corner backgrounds take 2131231327 to 2131231329, then skip to 2131231332 for the
     * white one.
     */
    public static final int round_corner_on_background = 2131231327;
    public static final int round_corner_on_background_sub = 2131231328;
    public static final int round_corner_red_background = 2131231329;
    public static final int round_corner_white_background = 2131231332;

    /**
     * 2131231297 falls between the end of the notification backgrounds (2131231295) and the start
     * of the regulation icons (2131231303).
     */
    public static final int orbis_test = 2131231297;
    // 지도 아이콘
    public static final int map_icon_frozen_accident_point_zoom_in = 2131231171;
    /**
     * The four map icons are consecutive, 2131231171 to 2131231174, directly before map_navigator
     * at 2131231175.
     */
    public static final int map_icon_frozen_point = 2131231172;
    public static final int map_icon_livecamera = 2131231173;
    public static final int map_icon_orbis = 2131231174;

    // 교통 지도
    public static final int traffic_map_logo_vics = 2131231409;
    /**
     * The three traffic map ids are 2131231409, 2131231412 and 2131231413. No field here holds the
     * two values between the logo and the past entry.
     */
    public static final int traffic_map_past = 2131231412;
    public static final int traffic_map_prediction = 2131231413;

    // 단속 아이콘
    public static final int regulation_icon_child_seat = 2131231303;
    /**
     * The regulation icons are 23 consecutive values, 2131231303 to 2131231325, in declared order,
     * so the last equals the first plus 22.
     */
    public static final int regulation_icon_crossing = 2131231304;
    public static final int regulation_icon_distinction_passage = 2131231305;
    public static final int regulation_icon_drinking = 2131231306;
    public static final int regulation_icon_inspection = 2131231307;
    public static final int regulation_icon_no_seatbelt = 2131231308;
    public static final int regulation_icon_nonlcensed = 2131231309;
    public static final int regulation_icon_other = 2131231310;
    public static final int regulation_icon_over_loading = 2131231311;
    public static final int regulation_icon_parking = 2131231312;
    public static final int regulation_icon_patrol = 2131231313;
    public static final int regulation_icon_poor_maintenance = 2131231314;
    public static final int regulation_icon_railroad_cross = 2131231315;
    public static final int regulation_icon_reckless = 2131231316;
    public static final int regulation_icon_regulatoring = 2131231317;
    public static final int regulation_icon_runover_ban = 2131231318;
    public static final int regulation_icon_speedover = 2131231319;
    public static final int regulation_icon_stop_violation = 2131231320;
    public static final int regulation_icon_through_red_light = 2131231321;
    public static final int regulation_icon_trafic_ban = 2131231322;
    public static final int regulation_icon_two_wheel = 2131231323;
    public static final int regulation_icon_use_phone = 2131231324;
    public static final int regulation_icon_walker_interference = 2131231325;


    // Material Design을 위한 리소스
    public static final int material_cursor_drawable = 2131231208;
    /**
     * The material_ ids occupy 2131231208 to 2131231217, and the md_ ids continue with no gap to
     * 2131231230, 23 values in all. 2131231231 is skipped, and the mtrl_ ids resume at 2131231232.
     */
    public static final int material_ic_calendar_black_24dp = 2131231209;
    public static final int material_ic_clear_black_24dp = 2131231210;
    public static final int material_ic_edit_black_24dp = 2131231211;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231212;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231213;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231214;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231215;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231216;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231217;
    public static final int md_btn_selected = 2131231218;
    public static final int md_btn_selected_dark = 2131231219;
    public static final int md_btn_selector = 2131231220;
    public static final int md_btn_selector_dark = 2131231221;
    public static final int md_btn_selector_ripple = 2131231222;
    public static final int md_btn_selector_ripple_dark = 2131231223;
    public static final int md_btn_shape = 2131231224;
    public static final int md_item_selected = 2131231225;
    public static final int md_item_selected_dark = 2131231226;
    public static final int md_nav_back = 2131231227;
    public static final int md_selector = 2131231228;
    public static final int md_selector_dark = 2131231229;
    public static final int md_transparent = 2131231230;
    public static final int mtrl_bottomsheet_drag_handle = 2131231232;
    /**
     * The mtrl_ block runs unbroken from 2131231232 to 2131231268, 37 values. The checkbox ids
     * take ten of them, 2131231233 to 2131231242.
     */
    public static final int mtrl_checkbox_button = 2131231233;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231234;
    public static final int mtrl_checkbox_button_icon = 2131231235;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231236;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231237;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231238;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231239;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231240;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231241;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231242;
    public static final int mtrl_dialog_background = 2131231243;
    public static final int mtrl_dropdown_arrow = 2131231244;
    public static final int mtrl_ic_arrow_drop_down = 2131231245;
    public static final int mtrl_ic_arrow_drop_up = 2131231246;
    public static final int mtrl_ic_cancel = 2131231247;
    public static final int mtrl_ic_check_mark = 2131231248;
    public static final int mtrl_ic_checkbox_checked = 2131231249;
    public static final int mtrl_ic_checkbox_unchecked = 2131231250;
    public static final int mtrl_ic_error = 2131231251;
    public static final int mtrl_ic_indeterminate = 2131231252;
    public static final int mtrl_navigation_bar_item_background = 2131231253;
    public static final int mtrl_popupmenu_background = 2131231254;
    public static final int mtrl_popupmenu_background_overlay = 2131231255;
    /**
     * The switch thumb ids take ten consecutive values, 2131231256 to 2131231265. The track and
     * track decoration ids follow at 2131231266 and 2131231267.
     */
    public static final int mtrl_switch_thumb = 2131231256;
    public static final int mtrl_switch_thumb_checked = 2131231257;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231258;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231259;
    public static final int mtrl_switch_thumb_pressed = 2131231260;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231261;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231262;
    public static final int mtrl_switch_thumb_unchecked = 2131231263;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231264;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231265;
    public static final int mtrl_switch_track = 2131231266;
    public static final int mtrl_switch_track_decoration = 2131231267;
    public static final int mtrl_tabs_default_indicator = 2131231268;
    /**
     * 2131231269 directly follows the last mtrl_ value. After it, the sequence jumps by 13 to
     * navigation_empty_icon at 2131231282.
     */
    public static final int my_page_header_background_default = 2131231269;
    public static final int navigation_empty_icon = 2131231282;

    // 알림 배경
    public static final int notification_action_background = 2131231283;
    /**
     * The notification backgrounds are 13 consecutive values, 2131231283 to 2131231295, starting
     * right after navigation_empty_icon.
     */
    public static final int notification_bg = 2131231284;
    public static final int notification_bg_low = 2131231285;
    public static final int notification_bg_low_normal = 2131231286;
    public static final int notification_bg_low_pressed = 2131231287;
    public static final int notification_bg_normal = 2131231288;
    public static final int notification_bg_normal_pressed = 2131231289;
    public static final int notification_icon_background = 2131231290;
    public static final int notification_oversize_large_icon_bg = 2131231291;
    public static final int notification_template_icon_bg = 2131231292;
    public static final int notification_template_icon_low_bg = 2131231293;
    public static final int notification_tile_bg = 2131231294;
    public static final int notify_panel_notification_icon_bg = 2131231295;

    // TabLayout 관련 리소스
    public static final int tab_custom_indicator = 2131231369;
    /**
     * 2131231369 and 2131231370 are adjacent, and the tooltip frames that follow skip to
     * 2131231378 and 2131231379.
     */
    public static final int test_level_drawable = 2131231370;
    // 툴팁
    public static final int tooltip_frame_dark = 2131231378;
    public static final int tooltip_frame_light = 2131231379;

    /**
     * From this field to the end of the declarations, each value is higher than the one declared
     * before it. The three blank finals in this stretch also fit that order once the static block
     * has set them.
     */
    public static final int vector_add_blue = 2131231429;
    /**
     * Set to 2131231430 by the static block, between vector_add_blue (2131231429) and
     * vector_arrow_white (2131231432). Unlike its neighbours, it is not a constant variable, so it
     * cannot serve as a switch case label.
     */
    public static final int vector_arrow_blue;
    public static final int vector_arrow_white = 2131231432;
    public static final int vector_attention = 2131231433;

    /**
     * The five bottom tab ids are consecutive, 2131231436 to 2131231440.
     */
    public static final int vector_bottom_tab_map = 2131231436;
    public static final int vector_bottom_tab_other = 2131231437;
    public static final int vector_bottom_tab_route = 2131231438;
    public static final int vector_bottom_tab_traffic_map = 2131231439;
    public static final int vector_bottom_tab_travel = 2131231440;

    // 차량 구분 아이콘
    public static final int vector_charge_division_bike = 2131231442;
    /**
     * The six vehicle class ids are consecutive, 2131231442 to 2131231447. They are declared in
     * alphabetical order of suffix, and the values follow that order.
     */
    public static final int vector_charge_division_large = 2131231443;
    public static final int vector_charge_division_middle = 2131231444;
    public static final int vector_charge_division_mini = 2131231445;
    public static final int vector_charge_division_normal = 2131231446;
    public static final int vector_charge_division_xlarge = 2131231447;

    public static final int vector_chevron_left = 2131231448;
    public static final int vector_chevron_right = 2131231449;

    /**
     * Gets 2131231450 from the static block. vector_close_white is 2131231452, so no field holds
     * 2131231451.
     */
    public static final int vector_close;
    public static final int vector_close_white = 2131231452;
    public static final int vector_collapse = 2131231453;
    public static final int vector_color_mode = 2131231454;

    /**
     * 2131231456 to 2131231459 are consecutive; 2131231455 is skipped after vector_color_mode.
     */
    public static final int vector_daily_top = 2131231456;
    public static final int vector_debug_logo = 2131231457;
    public static final int vector_delete = 2131231458;
    public static final int vector_disclosure = 2131231459;

    /**
     * From vector_event at 2131231462 through vector_help at 2131231474, the values are
     * contiguous, 13 of them. This stretch includes the fare, flood, frozen and guide point
     * parking ids.
     */
    public static final int vector_event = 2131231462;
    public static final int vector_expand = 2131231463;

    public static final int vector_fare_30 = 2131231464;
    // 요금 검색 출발/도착 아이콘
    public static final int vector_fare_search_ic_goal = 2131231465;
    public static final int vector_fare_search_ic_start = 2131231466;

    public static final int vector_flood = 2131231467;
    public static final int vector_frozen = 2131231468;
    // 가이드 포인트 주차장 상태 아이콘
    public static final int vector_guide_point_parking_status_closed = 2131231469;
    /**
     * The guide point parking ids (2131231469 to 2131231473) and the plain parking status ids
     * (2131231490 to 2131231494) list the same five states in the same order. Matching states are
     * therefore 21 apart; for example, full is 2131231472 in the first set and 2131231493 in the
     * second.
     */
    public static final int vector_guide_point_parking_status_crowded = 2131231470;
    public static final int vector_guide_point_parking_status_empty = 2131231471;
    public static final int vector_guide_point_parking_status_full = 2131231472;
    public static final int vector_guide_point_parking_status_unknown = 2131231473;

    // 도움말 아이콘
    public static final int vector_help = 2131231474;
    // 고속도로 아이콘
    public static final int vector_highway_road = 2131231476;
    /**
     * 2131231476 and 2131231477 are adjacent. Lock then skips to 2131231481 and more to
     * 2131231484, with my spot right after at 2131231485.
     */
    public static final int vector_history = 2131231477;

    public static final int vector_lock = 2131231481;
    public static final int vector_more = 2131231484;
    // my spot
    public static final int vector_my_spot = 2131231485;
    // 일반도로 아이콘
    public static final int vector_ordinary_road = 2131231489;

    // 주차장 상태 아이콘
    public static final int vector_parking_status_closed = 2131231490;
    /**
     * From vector_ordinary_road (2131231489) through vector_play (2131231496), the values are
     * contiguous: the road icon, five parking states, pause and play.
     */
    public static final int vector_parking_status_crowded = 2131231491;
    public static final int vector_parking_status_empty = 2131231492;
    public static final int vector_parking_status_full = 2131231493;
    public static final int vector_parking_status_unknown = 2131231494;

    // 일시정지 버튼
    public static final int vector_pause = 2131231495;
    // 재생버튼
    public static final int vector_play = 2131231496;

    /**
     * No field holds 2131231500, which lies between these two values.
     */
    public static final int vector_rain_fall = 2131231499;
    public static final int vector_round_close_button = 2131231501;

    // 휴게소 시설 아이콘
    public static final int vector_sapa_facility_babybed = 2131231504;
    /**
     * The facility icons are 21 consecutive values, 2131231504 to 2131231524. vector_search at
     * 2131231525 and the two fields after it continue the run without a break up to 2131231527.
     */
    public static final int vector_sapa_facility_bath = 2131231505;
    public static final int vector_sapa_facility_cash_dispenser = 2131231506;
    public static final int vector_sapa_facility_coin_car_wash = 2131231507;
    public static final int vector_sapa_facility_coin_landry = 2131231508;
    public static final int vector_sapa_facility_convenience_store = 2131231509;
    public static final int vector_sapa_facility_drag_store = 2131231510;
    public static final int vector_sapa_facility_ev = 2131231511;
    public static final int vector_sapa_facility_gasoline_stand = 2131231512;
    public static final int vector_sapa_facility_highway_info_terminal = 2131231513;
    public static final int vector_sapa_facility_highway_information = 2131231514;
    public static final int vector_sapa_facility_highway_oasys = 2131231515;
    public static final int vector_sapa_facility_milk = 2131231516;
    public static final int vector_sapa_facility_post = 2131231517;
    public static final int vector_sapa_facility_restaurant = 2131231518;
    public static final int vector_sapa_facility_restin = 2131231519;
    public static final int vector_sapa_facility_shopping = 2131231520;
    public static final int vector_sapa_facility_shower = 2131231521;
    public static final int vector_sapa_facility_snack = 2131231522;
    public static final int vector_sapa_facility_toilet = 2131231523;
    public static final int vector_sapa_facility_toilet_for_handicap = 2131231524;

    /**
     * A blank final assigned 2131231525 in the static block, one below vector_search_gray.
     */
    public static final int vector_search;
    public static final int vector_search_gray = 2131231526;
    public static final int vector_snow_depth = 2131231527;

    // 교체 아이콘
    public static final int vector_swap = 2131231529;
    /**
     * After vector_swap at 2131231529, the gaps widen: 2131231533, 2131231539, 2131231543.
     */
    public static final int vector_text_info = 2131231533;
    public static final int vector_traffic_jam_prediction = 2131231539;
    // 태풍
    public static final int vector_typhoon = 2131231543;
    /**
     * 2131231544 is the highest value in the class and 2131230764 the lowest, a span of 780. The
     * highest is 16252103 below Integer.MAX_VALUE (2147483647), so every value fits in an int.
     */
    public static final int vector_update = 2131231544;

    static {
        // The static block runs once during class initialization. These six fields read as 0 only
        // to code that runs inside that initialization before this point. Each blank final must be
        // assigned exactly once here: dropping a line, or assigning a field twice, makes the class
        // fail to compile.
        trafficroad_ic_congestion = 2131231422;
        trafficroad_ic_jam = 2131231423;
        trafficroad_ic_regulation = 2131231424;
        // The assignment order inside the block does not affect any result, since nothing in this
        // class reads these fields; each one just needs its single assignment.
        vector_arrow_blue = 2131231430;
        vector_close = 2131231450;
        vector_search = 2131231525;
    }
}
