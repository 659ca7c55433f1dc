/*
 * Maps a fixed set of names to int ids, one public static final int field per name, with no
 * methods and no instance state. Callers read the fields by class name. The values grow in the
 * same order as the names, which are sorted character by character, so the table reads as one
 * ascending run from 2132017152 to 2132018254 with some jumps between neighbours. Most fields get
 * their value at the declaration. Seventeen are declared blank and receive their value in the
 * static initializer at the end, in the same order and range as the rest.
 */
package app.map.res;

/**
 * Declared final so no subclass can add or shadow fields. Every member is a static int, so an
 * instance would carry nothing; values are read as StringResources.name.
 */
public final class StringResources {
    /**
     * This pair opens the table with the smallest value in the class, 2132017152, and its
     * neighbour 2132017153. "abbreviation_arrive_at" sorts before "abbreviation_departure_at"
     * because 'a' comes before 'd', so the arrive id is the lower one.
     */
    public static final int abbreviation_arrive_at = 2132017152;

    public static final int abbreviation_departure_at = 2132017153;

    /**
     * From here through abc_toolbar_collapse_description the ids run without a break: 27 names
     * take 2132017154 through 2132017180. Inserting a name in the middle of such a run would need
     * every later id shifted, or a value taken from a jump elsewhere, to keep the ascending order.
     */
    public static final int abc_action_bar_home_description = 2132017154;

    public static final int abc_action_bar_up_description = 2132017155;

    public static final int abc_action_menu_overflow_description = 2132017156;

    public static final int abc_action_mode_done = 2132017157;

    public static final int abc_activity_chooser_view_see_all = 2132017158;

    public static final int abc_activitychooserview_choose_application = 2132017159;

    public static final int abc_capital_off = 2132017160;

    public static final int abc_capital_on = 2132017161;

    public static final int abc_menu_alt_shortcut_label = 2132017162;

    public static final int abc_menu_ctrl_shortcut_label = 2132017163;

    public static final int abc_menu_delete_shortcut_label = 2132017164;

    public static final int abc_menu_enter_shortcut_label = 2132017165;

    public static final int abc_menu_function_shortcut_label = 2132017166;

    public static final int abc_menu_meta_shortcut_label = 2132017167;

    public static final int abc_menu_shift_shortcut_label = 2132017168;

    public static final int abc_menu_space_shortcut_label = 2132017169;

    public static final int abc_menu_sym_shortcut_label = 2132017170;

    public static final int abc_prepend_shortcut_label = 2132017171;

    public static final int abc_search_hint = 2132017172;

    public static final int abc_searchview_description_clear = 2132017173;

    public static final int abc_searchview_description_query = 2132017174;

    public static final int abc_searchview_description_search = 2132017175;

    public static final int abc_searchview_description_submit = 2132017176;

    public static final int abc_searchview_description_voice = 2132017177;

    public static final int abc_shareactionprovider_share_with = 2132017178;

    public static final int abc_shareactionprovider_share_with_application = 2132017179;

    public static final int abc_toolbar_collapse_description = 2132017180;

    /**
     * Jumps from 2132017180 to 2132017190, so the ascending order holds across a jump of ten
     * rather than a step of one. app_name then takes 2132017191 and the next field skips to
     * 2132017193.
     */
    public static final int androidx_startup = 2132017190;

    public static final int app_name = 2132017191;

    public static final int appbar_scrolling_view_behavior = 2132017193;

    /**
     * "arrive" sorts before "arrive_at" because a name that is a prefix of another comes first.
     * That gives 2132017194 and 2132017195. The shorter abbreviation_arrive_at further up is a
     * separate id.
     */
    public static final int arrive = 2132017194;

    public static final int arrive_at = 2132017195;

    /**
     * "bottom_sheet_behavior" (2132017196) comes before the "bottomsheet_" names (2132017203
     * onward) because '_' (0x5F) sorts below 's' (0x73) at the seventh character. The two
     * spellings are therefore not grouped together.
     */
    public static final int bottom_sheet_behavior = 2132017196;

    public static final int bottomsheet_action_collapse = 2132017203;

    public static final int bottomsheet_action_expand = 2132017204;

    public static final int bottomsheet_action_expand_halfway = 2132017205;

    public static final int bottomsheet_drag_handle_clicked = 2132017206;

    public static final int bottomsheet_drag_handle_content_description = 2132017207;

    /**
     * call_notification_ names and call_phone_error_message take 2132017208 through 2132017215 in
     * one unbroken run. "call_notification" sorts before "call_phone" because 'n' precedes 'p'.
     */
    public static final int call_notification_answer_action = 2132017208;

    public static final int call_notification_answer_video_action = 2132017209;

    public static final int call_notification_decline_action = 2132017210;

    public static final int call_notification_hang_up_action = 2132017211;

    public static final int call_notification_incoming_text = 2132017212;

    public static final int call_notification_ongoing_text = 2132017213;

    public static final int call_notification_screening_text = 2132017214;

    public static final int call_phone_error_message = 2132017215;

    /**
     * cancel takes 2132017216. The next name, character_counter_content_description, jumps to
     * 2132017218.
     */
    public static final int cancel = 2132017216;

    /**
     * The three character_counter_ names take 2132017218 to 2132017220. Within them "overflowed"
     * sorts before "pattern" because 'o' comes before 'p'.
     */
    public static final int character_counter_content_description = 2132017218;

    public static final int character_counter_overflowed_content_description = 2132017219;

    public static final int character_counter_pattern = 2132017220;

    /**
     * The ids from class_lockable_bottom_sheet_behavior through co2 run 2132017223 to 2132017229
     * without a gap. "clear" comes before "clear_text_end_icon_content_description" because it is
     * the shorter prefix. "close" comes before "close_drawer", which comes before "close_sheet".
     */
    public static final int class_lockable_bottom_sheet_behavior = 2132017223;

    public static final int clear = 2132017224;

    public static final int clear_text_end_icon_content_description = 2132017225;

    public static final int close = 2132017226;

    public static final int close_drawer = 2132017227;

    public static final int close_sheet = 2132017228;

    public static final int co2 = 2132017229;

    /**
     * Eighteen common_ names take 2132017231 through 2132017248 consecutively. Names that share
     * the prefix sort by the next differing word, so "enable_button" (231) precedes "enable_text"
     * (232) and "enable_title" (233). The same button, text, title order repeats for install and
     * update.
     */
    public static final int common_google_play_services_enable_button = 2132017231;

    public static final int common_google_play_services_enable_text = 2132017232;

    public static final int common_google_play_services_enable_title = 2132017233;

    public static final int common_google_play_services_install_button = 2132017234;

    public static final int common_google_play_services_install_text = 2132017235;

    public static final int common_google_play_services_install_title = 2132017236;

    public static final int common_google_play_services_notification_channel_name = 2132017237;

    public static final int common_google_play_services_notification_ticker = 2132017238;

    public static final int common_google_play_services_unknown_issue = 2132017239;

    public static final int common_google_play_services_unsupported_text = 2132017240;

    public static final int common_google_play_services_update_button = 2132017241;

    public static final int common_google_play_services_update_text = 2132017242;

    public static final int common_google_play_services_update_title = 2132017243;

    public static final int common_google_play_services_updating_text = 2132017244;

    public static final int common_google_play_services_wear_update_text = 2132017245;

    public static final int common_open_on_phone = 2132017246;

    public static final int common_signin_button_text = 2132017247;

    public static final int common_signin_button_text_long = 2132017248;

    /**
     * consumption through count take 2132017249 to 2132017254 in one run. After that, current_spot
     * jumps to 2132017263.
     */
    public static final int consumption = 2132017249;

    public static final int contents_voice_no_any_recognize_app = 2132017250;

    public static final int contents_voice_result_default_text = 2132017251;

    public static final int copy_toast_msg = 2132017252;

    public static final int cost = 2132017253;

    public static final int count = 2132017254;

    public static final int current_spot = 2132017263;

    public static final int current_time = 2132017264;

    /**
     * default_error_message and default_popup_window_title take 2132017273 and 2132017274. After
     * them, departure jumps to 2132017277.
     */
    public static final int default_error_message = 2132017273;

    public static final int default_popup_window_title = 2132017274;

    /**
     * As with arrive, the bare name "departure" (2132017277) comes before "departure_at"
     * (2132017278). The zoom descriptions follow at 2132017279 and 2132017280.
     */
    public static final int departure = 2132017277;

    public static final int departure_at = 2132017278;

    public static final int description_zoom_in = 2132017279;

    public static final int description_zoom_out = 2132017280;

    /**
     * The two road types take 2132017283 and 2132017284, highway first because 'h' precedes 'l'.
     * The id order carries no meaning beyond that spelling order.
     */
    public static final int dialog_map_traffic_road_type_highway = 2132017283;

    public static final int dialog_map_traffic_road_type_local = 2132017284;

    /**
     * diff_minute and diff_plus are consecutive at 2132017285 and 2132017286, followed by do_later
     * and do_register at 2132017287 and 2132017288.
     */
    public static final int diff_minute = 2132017285;

    public static final int diff_plus = 2132017286;

    public static final int do_later = 2132017287;

    public static final int do_register = 2132017288;

    public static final int dropdown_menu = 2132017290;

    public static final int error_a11y_label = 2132017294;

    public static final int error_icon_content_description = 2132017295;

    /**
     * The four chart messages take 2132017296 to 2132017299 in the order congestion, jam, smooth,
     * usual. That is spelling order, so a loop over the ids visits them in that sequence and not
     * by any traffic level.
     */
    public static final int event_congestion_chart_congestion_message = 2132017296;

    public static final int event_congestion_chart_jam_message = 2132017297;

    public static final int event_congestion_chart_smooth_message = 2132017298;

    public static final int event_congestion_chart_usual_message = 2132017299;

    /**
     * event_detail_info_ names occupy 2132017300 through 2132017307. One of them, image_count, has
     * no initializer at its declaration.
     */
    public static final int event_detail_info_congestion_chart_bar_description = 2132017300;

    public static final int event_detail_info_congestion_chart_line_description = 2132017301;

    public static final int event_detail_info_congestion_chart_title = 2132017302;

    public static final int event_detail_info_description_title = 2132017303;

    public static final int event_detail_info_error_message = 2132017304;

    /**
     * Blank final. The static block sets it to 2132017305, which sits between error_message
     * (2132017304) and no_data_message (2132017306), so the run stays unbroken. Because it is not
     * a constant expression, it cannot appear as a case label in a switch statement or as an
     * annotation element, unlike its neighbours.
     */
    public static final int event_detail_info_image_count;

    public static final int event_detail_info_no_data_message = 2132017306;

    public static final int event_detail_info_summary_title = 2132017307;

    /**
     * Jumps from 2132017307 to 2132017342. The exposed_dropdown, fab_transformation and
     * fallback_menu_item names then run consecutively to 2132017347.
     */
    public static final int exposed_dropdown_menu_content_description = 2132017342;

    public static final int fab_transformation_scrim_behavior = 2132017343;

    public static final int fab_transformation_sheet_behavior = 2132017344;

    public static final int fallback_menu_item_copy_link = 2132017345;

    public static final int fallback_menu_item_open_in_browser = 2132017346;

    public static final int fallback_menu_item_share_link = 2132017347;

    /**
     * The fare search types take 2132017358 to 2132017360. "etc" precedes "etc2" because a prefix
     * sorts before a longer name, and "cash" precedes both because 'c' comes before 'e'.
     */
    public static final int fare_search_etc_type_cash = 2132017358;

    public static final int fare_search_etc_type_etc = 2132017359;

    public static final int fare_search_etc_type_etc2 = 2132017360;

    public static final int fcm_fallback_notification_channel_label = 2132017388;

    public static final int fuel = 2132017397;

    public static final int garage_car_arrow_red = 2132017403;

    public static final int hide_bottom_view_on_scroll_behavior = 2132017421;

    public static final int highway_fare_search_in_ic_input_text = 2132017422;

    public static final int highway_fare_search_out_ic_input_text = 2132017423;

    /**
     * hour is 2132017433 and hour_minute is 2132017434. hour_unit skips to 2132017436, so ids in
     * one name family are not always consecutive.
     */
    public static final int hour = 2132017433;

    public static final int hour_minute = 2132017434;

    public static final int hour_unit = 2132017436;

    public static final int ic_search_ic_in_title = 2132017456;

    public static final int ic_search_ic_out_title = 2132017457;

    public static final int icon_content_description = 2132017460;

    public static final int identification = 2132017461;

    public static final int in_progress = 2132017462;

    public static final int indeterminate = 2132017463;

    public static final int item_view_role_description = 2132017465;

    /**
     * Six kilo names take 2132017466 to 2132017471. Character order places kilo_meter_long_no_unit
     * (468) before kilo_meter_no_unit (469) because 'l' precedes 'n'. kilo_no_unit comes last, at
     * 471, because "kilo_n" sorts after every "kilo_m" name.
     */
    public static final int kilo_meter = 2132017466;

    public static final int kilo_meter_long = 2132017467;

    public static final int kilo_meter_long_no_unit = 2132017468;

    public static final int kilo_meter_no_unit = 2132017469;

    public static final int kilo_meter_unit = 2132017470;

    public static final int kilo_no_unit = 2132017471;

    /**
     * Twenty-five label_ names take 2132017472 through 2132017496 with no break. The _tab names
     * are scattered through the run, not grouped, because the words before "_tab" decide their
     * order.
     */
    public static final int label_daily_top_tab = 2132017472;

    public static final int label_fare_search_detail = 2132017473;

    public static final int label_fare_search_map = 2132017474;

    public static final int label_fare_search_result = 2132017475;

    public static final int label_fare_search_route_history = 2132017476;

    public static final int label_fare_search_tab = 2132017477;

    public static final int label_highway_map_tab = 2132017478;

    public static final int label_ic_sapa_map_search_top = 2132017479;

    public static final int label_live_camera_detail = 2132017480;

    public static final int label_live_camera_map = 2132017481;

    public static final int label_live_camera_spot_select = 2132017482;

    public static final int label_live_camera_top = 2132017483;

    public static final int label_member_course_select = 2132017484;

    public static final int label_member_induction = 2132017485;

    public static final int label_news = 2132017486;

    public static final int label_opinion = 2132017487;

    public static final int label_ordinary_map_tab = 2132017488;

    public static final int label_other_tab = 2132017489;

    public static final int label_traffic_calendar = 2132017490;

    public static final int label_traffic_forecast_tab = 2132017491;

    public static final int label_traffic_info_map = 2132017492;

    public static final int label_traffic_info_road = 2132017493;

    public static final int label_traffic_info_tab = 2132017494;

    public static final int label_traffic_info_traffic_regulation_highway = 2132017495;

    public static final int label_traffic_info_traffic_regulation_ordinary = 2132017496;

    /**
     * loading, loading_error and twenty-four longer names run 2132017515 to 2132017540. Each
     * "_message" name is immediately followed by its "_title" partner, because "message" sorts
     * before "title". For example, network_error_message is 2132017539 and network_error_title is
     * 2132017540, so every title id here is its message id plus one.
     */
    public static final int loading = 2132017515;

    public static final int loading_error = 2132017516;

    public static final int loading_error_fare_search_result_network_error_message = 2132017517;

    public static final int loading_error_fare_search_result_network_error_title = 2132017518;

    public static final int loading_error_fare_search_result_same_ic_message = 2132017519;

    public static final int loading_error_fare_search_result_same_ic_title = 2132017520;

    public static final int loading_error_history_no_data_message = 2132017521;

    public static final int loading_error_history_no_data_title = 2132017522;

    public static final int loading_error_long = 2132017523;

    public static final int loading_error_regulation_no_data_message = 2132017524;

    public static final int loading_error_regulation_no_data_title = 2132017525;

    public static final int loading_error_retry_button = 2132017526;

    public static final int loading_error_search_result_common_message = 2132017527;

    public static final int loading_error_search_result_common_title = 2132017528;

    public static final int loading_error_traffic_bookmark_info_no_data_message = 2132017529;

    public static final int loading_error_traffic_bookmark_info_no_data_title = 2132017530;

    public static final int loading_error_traffic_map_ic_info_no_data_message = 2132017531;

    public static final int loading_error_traffic_map_ic_info_no_data_title = 2132017532;

    public static final int loading_error_traffic_map_sapa_info_no_data_message = 2132017533;

    public static final int loading_error_traffic_map_sapa_info_no_data_title = 2132017534;

    public static final int loading_error_traffic_road_info_no_data_message = 2132017535;

    public static final int loading_error_traffic_road_info_no_data_title = 2132017536;

    public static final int loading_maintenance_error_message = 2132017537;

    public static final int loading_maintenance_error_title = 2132017538;

    public static final int loading_network_error_message = 2132017539;

    public static final int loading_network_error_title = 2132017540;

    /**
     * Fifteen m3_ names take 2132017541 to 2132017555. Among the easing names a shorter prefix
     * comes first: "emphasized" (545), then "emphasized_accelerate" (546), "emphasized_decelerate"
     * (547) and "emphasized_path_data" (548).
     */
    public static final int m3_ref_typeface_brand_medium = 2132017541;

    public static final int m3_ref_typeface_brand_regular = 2132017542;

    public static final int m3_ref_typeface_plain_medium = 2132017543;

    public static final int m3_ref_typeface_plain_regular = 2132017544;

    public static final int m3_sys_motion_easing_emphasized = 2132017545;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017546;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017547;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132017548;

    public static final int m3_sys_motion_easing_legacy = 2132017549;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132017550;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132017551;

    public static final int m3_sys_motion_easing_linear = 2132017552;

    public static final int m3_sys_motion_easing_standard = 2132017553;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132017554;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132017555;

    /**
     * Blank final, set to 2132017590 in the static block. It is the first value after the jump
     * from 2132017555.
     */
    public static final int map_event_available_period_error;

    /**
     * Blank final, set to 2132017593. The double underscore puts it before
     * "map_frozen_road_available_period_error" (2132017594) because '_' sorts below 'a'.
     */
    public static final int map_frozen_road__error;

    /**
     * Blank final, set to 2132017594. That sits just below map_frozen_road_scale_current at
     * 2132017595.
     */
    public static final int map_frozen_road_available_period_error;

    /**
     * The nine scale ids 2132017595 to 2132017603 follow spelling, not time. For example,
     * eighteen_hours_later (2132017596) is lower than three_hours_later (2132017600), and
     * twenty_one_hours_later is the highest. Ordering these ids numerically does not give a
     * timeline; a time order has to be written out name by name.
     */
    public static final int map_frozen_road_scale_current = 2132017595;

    public static final int map_frozen_road_scale_eighteen_hours_later = 2132017596;

    public static final int map_frozen_road_scale_fifteen_hours_later = 2132017597;

    public static final int map_frozen_road_scale_nine_hours_later = 2132017598;

    public static final int map_frozen_road_scale_six_hours_later = 2132017599;

    public static final int map_frozen_road_scale_three_hours_later = 2132017600;

    public static final int map_frozen_road_scale_twelve_hours_later = 2132017601;

    public static final int map_frozen_road_scale_twenty_four_hours_later = 2132017602;

    public static final int map_frozen_road_scale_twenty_one_hours_later = 2132017603;

    /**
     * The three map_icon_ names are consecutive at 2132017604 to 2132017606. The next field,
     * map_rainfall_an_hour_ago, jumps to 2132017617.
     */
    public static final int map_icon_frozen_accident = 2132017604;

    public static final int map_icon_livecamera = 2132017605;

    public static final int map_icon_orbis = 2132017606;

    /**
     * The rainfall names mix past, present and future by spelling. an_hour_ago is 2132017617, the
     * blank map_rainfall_error takes 2132017618, and fifty_minutes_ago follows at 2132017619. now
     * (2132017625) falls between four_hours_later (2132017624) and one_hour_later (2132017626), so
     * these ids also say nothing about time order.
     */
    public static final int map_rainfall_an_hour_ago = 2132017617;

    /**
     * Blank final, set to 2132017618. That value lies between its two initialized neighbours,
     * 2132017617 and 2132017619, which keeps the run unbroken.
     */
    public static final int map_rainfall_error;

    public static final int map_rainfall_fifty_minutes_ago = 2132017619;

    public static final int map_rainfall_fifty_minutes_later = 2132017620;

    public static final int map_rainfall_five_hours_later = 2132017621;

    public static final int map_rainfall_forty_minutes_ago = 2132017622;

    public static final int map_rainfall_forty_minutes_later = 2132017623;

    public static final int map_rainfall_four_hours_later = 2132017624;

    public static final int map_rainfall_now = 2132017625;

    public static final int map_rainfall_one_hour_later = 2132017626;

    /**
     * The seven scale_ names sit in the middle of the rainfall run at 2132017627 to 2132017633,
     * because "scale" sorts between "one_hour_later" and "six_hours_later". The remaining
     * non-scale names resume at 2132017634.
     */
    public static final int map_rainfall_scale_an_hour_ago = 2132017627;

    public static final int map_rainfall_scale_five_hours_later = 2132017628;

    public static final int map_rainfall_scale_four_hours_later = 2132017629;

    public static final int map_rainfall_scale_one_hour_later = 2132017630;

    public static final int map_rainfall_scale_six_hours_later = 2132017631;

    public static final int map_rainfall_scale_three_hours_later = 2132017632;

    public static final int map_rainfall_scale_two_hours_later = 2132017633;

    public static final int map_rainfall_six_hours_later = 2132017634;

    public static final int map_rainfall_ten_minutes_ago = 2132017635;

    public static final int map_rainfall_ten_minutes_later = 2132017636;

    public static final int map_rainfall_thirty_minutes_ago = 2132017637;

    public static final int map_rainfall_thirty_minutes_later = 2132017638;

    public static final int map_rainfall_three_hours_later = 2132017639;

    public static final int map_rainfall_twenty_minutes_ago = 2132017640;

    public static final int map_rainfall_twenty_minutes_later = 2132017641;

    public static final int map_rainfall_two_hours_later = 2132017642;

    /**
     * Blank final, set to 2132017643. The three snow-depth names take 2132017643 to 2132017645 in
     * the static block.
     */
    public static final int map_snow_depth_available_period_error;

    public static final int map_snow_depth_error;

    public static final int map_snow_depth_time_title;

    /**
     * Blank final, set to 2132017661. That is above the snow-depth ids and below
     * material_clock_display_divider at 2132017664.
     */
    public static final int map_typhoon_available_period_error;

    /**
     * Twenty-two material_ names run 2132017664 to 2132017685. "hour_24h_suffix" precedes
     * "hour_selection" and "hour_suffix" because '2' (0x32) sorts below every lowercase letter.
     */
    public static final int material_clock_display_divider = 2132017664;

    public static final int material_clock_toggle_content_description = 2132017665;

    public static final int material_hour_24h_suffix = 2132017666;

    public static final int material_hour_selection = 2132017667;

    public static final int material_hour_suffix = 2132017668;

    public static final int material_minute_selection = 2132017669;

    public static final int material_minute_suffix = 2132017670;

    public static final int material_motion_easing_accelerated = 2132017671;

    public static final int material_motion_easing_decelerated = 2132017672;

    public static final int material_motion_easing_emphasized = 2132017673;

    public static final int material_motion_easing_linear = 2132017674;

    public static final int material_motion_easing_standard = 2132017675;

    public static final int material_slider_range_end = 2132017676;

    public static final int material_slider_range_start = 2132017677;

    public static final int material_slider_value = 2132017678;

    public static final int material_timepicker_am = 2132017679;

    public static final int material_timepicker_clock_mode_description = 2132017680;

    public static final int material_timepicker_hour = 2132017681;

    public static final int material_timepicker_minute = 2132017682;

    public static final int material_timepicker_pm = 2132017683;

    public static final int material_timepicker_select_time = 2132017684;

    public static final int material_timepicker_text_input_mode_description = 2132017685;

    /**
     * meter, meter_no_unit and meter_unit are 2132017697 to 2132017699. minute is 2132017703 and
     * minute_unit skips to 2132017705, as with hour_unit.
     */
    public static final int meter = 2132017697;

    public static final int meter_no_unit = 2132017698;

    public static final int meter_unit = 2132017699;

    public static final int minute = 2132017703;

    public static final int minute_unit = 2132017705;

    /**
     * Sixty-two mtrl_ names take 2132017712 through 2132017773 consecutively, the longest unbroken
     * run here. The badge, checkbox, chip, exceed, picker, switch and timepicker names follow one
     * another in spelling order.
     */
    public static final int mtrl_badge_numberless_content_description = 2132017712;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132017713;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017714;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017715;

    public static final int mtrl_checkbox_button_icon_path_name = 2132017716;

    public static final int mtrl_checkbox_button_path_checked = 2132017717;

    public static final int mtrl_checkbox_button_path_group_name = 2132017718;

    public static final int mtrl_checkbox_button_path_name = 2132017719;

    public static final int mtrl_checkbox_button_path_unchecked = 2132017720;

    public static final int mtrl_checkbox_state_description_checked = 2132017721;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132017722;

    public static final int mtrl_checkbox_state_description_unchecked = 2132017723;

    public static final int mtrl_chip_close_icon_content_description = 2132017724;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132017725;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132017726;

    /**
     * The mtrl_picker_ names span 2132017727 to 2132017763. Names like
     * "announce_current_selection" (730) and "announce_current_selection_none" (731) stay adjacent
     * because the shorter one is a prefix of the longer.
     */
    public static final int mtrl_picker_a11y_next_month = 2132017727;

    public static final int mtrl_picker_a11y_prev_month = 2132017728;

    public static final int mtrl_picker_announce_current_range_selection = 2132017729;

    public static final int mtrl_picker_announce_current_selection = 2132017730;

    public static final int mtrl_picker_announce_current_selection_none = 2132017731;

    public static final int mtrl_picker_cancel = 2132017732;

    public static final int mtrl_picker_confirm = 2132017733;

    public static final int mtrl_picker_date_header_selected = 2132017734;

    public static final int mtrl_picker_date_header_title = 2132017735;

    public static final int mtrl_picker_date_header_unselected = 2132017736;

    public static final int mtrl_picker_day_of_week_column_header = 2132017737;

    public static final int mtrl_picker_end_date_description = 2132017738;

    public static final int mtrl_picker_invalid_format = 2132017739;

    public static final int mtrl_picker_invalid_format_example = 2132017740;

    public static final int mtrl_picker_invalid_format_use = 2132017741;

    public static final int mtrl_picker_invalid_range = 2132017742;

    public static final int mtrl_picker_navigate_to_current_year_description = 2132017743;

    public static final int mtrl_picker_navigate_to_year_description = 2132017744;

    public static final int mtrl_picker_out_of_range = 2132017745;

    public static final int mtrl_picker_range_header_only_end_selected = 2132017746;

    public static final int mtrl_picker_range_header_only_start_selected = 2132017747;

    public static final int mtrl_picker_range_header_selected = 2132017748;

    public static final int mtrl_picker_range_header_title = 2132017749;

    public static final int mtrl_picker_range_header_unselected = 2132017750;

    public static final int mtrl_picker_save = 2132017751;

    public static final int mtrl_picker_start_date_description = 2132017752;

    public static final int mtrl_picker_text_input_date_hint = 2132017753;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017754;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017755;

    public static final int mtrl_picker_text_input_day_abbr = 2132017756;

    public static final int mtrl_picker_text_input_month_abbr = 2132017757;

    public static final int mtrl_picker_text_input_year_abbr = 2132017758;

    public static final int mtrl_picker_today_description = 2132017759;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017760;

    public static final int mtrl_picker_toggle_to_day_selection = 2132017761;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017762;

    public static final int mtrl_picker_toggle_to_year_selection = 2132017763;

    public static final int mtrl_switch_thumb_group_name = 2132017764;

    public static final int mtrl_switch_thumb_path_checked = 2132017765;

    public static final int mtrl_switch_thumb_path_morphing = 2132017766;

    public static final int mtrl_switch_thumb_path_name = 2132017767;

    public static final int mtrl_switch_thumb_path_pressed = 2132017768;

    public static final int mtrl_switch_thumb_path_unchecked = 2132017769;

    public static final int mtrl_switch_track_decoration_path = 2132017770;

    public static final int mtrl_switch_track_path = 2132017771;

    public static final int mtrl_timepicker_cancel = 2132017772;

    public static final int mtrl_timepicker_confirm = 2132017773;

    /**
     * The three native_ names take 2132017774 to 2132017776. navigation_menu then jumps to
     * 2132017780.
     */
    public static final int native_body = 2132017774;

    public static final int native_headline = 2132017775;

    public static final int native_media_view = 2132017776;

    public static final int navigation_menu = 2132017780;

    public static final int no_data = 2132017782;

    public static final int not_selected = 2132017785;

    /**
     * The notification and notifications_permission names take 2132017787 to 2132017793.
     * "notification_" sorts before "notifications_" because '_' (0x5F) is below 's' (0x73).
     */
    public static final int notification_channel_id_notice = 2132017787;

    public static final int notification_channel_name_notice = 2132017788;

    public static final int notification_group_name_in_app = 2132017789;

    public static final int notification_group_name_notice = 2132017790;

    public static final int notifications_permission_confirm = 2132017791;

    public static final int notifications_permission_decline = 2132017792;

    public static final int notifications_permission_title = 2132017793;

    /**
     * off (2132017801), the offline_ names (802 to 808), ok (809) and on (810) are consecutive.
     * "off" precedes "offline" as its prefix, and "ok" lands between "offline" and "on" because
     * 'f' < 'k' < 'n' at the second letter.
     */
    public static final int off = 2132017801;

    public static final int offline_notification_text = 2132017802;

    public static final int offline_notification_title = 2132017803;

    public static final int offline_opt_in_confirm = 2132017804;

    public static final int offline_opt_in_confirmation = 2132017805;

    public static final int offline_opt_in_decline = 2132017806;

    public static final int offline_opt_in_message = 2132017807;

    public static final int offline_opt_in_title = 2132017808;

    public static final int ok = 2132017809;

    public static final int on = 2132017810;

    public static final int open_browser_error_message = 2132017811;

    /**
     * The password and path_password names take 2132017817 to 2132017821. "password" sorts before
     * "path_" because 's' precedes 't' at the third letter.
     */
    public static final int password_toggle_content_description = 2132017817;

    public static final int path_password_eye = 2132017818;

    public static final int path_password_eye_mask_strike_through = 2132017819;

    public static final int path_password_eye_mask_visible = 2132017820;

    public static final int path_password_strike_through = 2132017821;

    /**
     * percent and percent_unit are 2132017822 and 2132017823. present_minute jumps to 2132017831.
     */
    public static final int percent = 2132017822;

    public static final int percent_unit = 2132017823;

    public static final int present_minute = 2132017831;

    /**
     * rainfall_display_mode_detail and _simple take 2132017834 and 2132017835, followed by
     * range_end and range_start at 2132017836 and 2132017837.
     */
    public static final int rainfall_display_mode_detail = 2132017834;

    public static final int rainfall_display_mode_simple = 2132017835;

    public static final int range_end = 2132017836;

    public static final int range_start = 2132017837;

    /**
     * Twenty-three display names take 2132017843 to 2132017865, in spelling order from bike to
     * whole.
     */
    public static final int regulation_offense_display_bike = 2132017843;

    public static final int regulation_offense_display_child_seat = 2132017844;

    public static final int regulation_offense_display_distinction_passage = 2132017845;

    public static final int regulation_offense_display_disturb_walker = 2132017846;

    public static final int regulation_offense_display_drinking = 2132017847;

    public static final int regulation_offense_display_inspection = 2132017848;

    public static final int regulation_offense_display_intersection = 2132017849;

    public static final int regulation_offense_display_no_seatbelt = 2132017850;

    public static final int regulation_offense_display_nonlicensed = 2132017851;

    public static final int regulation_offense_display_other = 2132017852;

    public static final int regulation_offense_display_over_loading = 2132017853;

    public static final int regulation_offense_display_parking = 2132017854;

    public static final int regulation_offense_display_patrol = 2132017855;

    public static final int regulation_offense_display_phone = 2132017856;

    public static final int regulation_offense_display_poor_maintenance = 2132017857;

    public static final int regulation_offense_display_protrusion = 2132017858;

    public static final int regulation_offense_display_railroad_cross = 2132017859;

    public static final int regulation_offense_display_reckless = 2132017860;

    public static final int regulation_offense_display_speed = 2132017861;

    public static final int regulation_offense_display_stop = 2132017862;

    public static final int regulation_offense_display_thoroughfare = 2132017863;

    public static final int regulation_offense_display_traffic_signal = 2132017864;

    public static final int regulation_offense_display_whole = 2132017865;

    /**
     * The twenty-three tts names repeat the display list in the same order at 2132017866 to
     * 2132017888. Each tts id therefore equals its display partner plus 23: display_speed
     * 2132017861 plus 23 gives tts_speed 2132017884. That offset holds only while both lists keep
     * the same names in the same order.
     */
    public static final int regulation_offense_tts_bike = 2132017866;

    public static final int regulation_offense_tts_child_seat = 2132017867;

    public static final int regulation_offense_tts_distinction_passage = 2132017868;

    public static final int regulation_offense_tts_disturb_walker = 2132017869;

    public static final int regulation_offense_tts_drinking = 2132017870;

    public static final int regulation_offense_tts_inspection = 2132017871;

    public static final int regulation_offense_tts_intersection = 2132017872;

    public static final int regulation_offense_tts_no_seatbelt = 2132017873;

    public static final int regulation_offense_tts_nonlicensed = 2132017874;

    public static final int regulation_offense_tts_other = 2132017875;

    public static final int regulation_offense_tts_over_loading = 2132017876;

    public static final int regulation_offense_tts_parking = 2132017877;

    public static final int regulation_offense_tts_patrol = 2132017878;

    public static final int regulation_offense_tts_phone = 2132017879;

    public static final int regulation_offense_tts_poor_maintenance = 2132017880;

    public static final int regulation_offense_tts_protrusion = 2132017881;

    public static final int regulation_offense_tts_railroad_cross = 2132017882;

    public static final int regulation_offense_tts_reckless = 2132017883;

    public static final int regulation_offense_tts_speed = 2132017884;

    public static final int regulation_offense_tts_stop = 2132017885;

    public static final int regulation_offense_tts_thoroughfare = 2132017886;

    public static final int regulation_offense_tts_traffic_signal = 2132017887;

    public static final int regulation_offense_tts_whole = 2132017888;

    /**
     * research and retry are 2132017889 and 2132017890, after the last tts id. road_category_
     * jumps to 2132017894.
     */
    public static final int research = 2132017889;

    public static final int retry = 2132017890;

    public static final int road_category_express = 2132017894;

    public static final int road_category_ordinary = 2132017895;

    /**
     * Route priority names come in pairs, long form then "_short", each short id one above its
     * partner. For example, avoid_beginner is 2132017896 and avoid_beginner_short is 2132017897.
     * The free names break the pairing: free 909, free_distance 910, free_short 911, free_strong
     * 912.
     */
    public static final int route_priority_avoid_beginner = 2132017896;

    public static final int route_priority_avoid_beginner_short = 2132017897;

    public static final int route_priority_avoid_congestion = 2132017898;

    public static final int route_priority_avoid_congestion_short = 2132017899;

    public static final int route_priority_avoid_urban_express = 2132017900;

    public static final int route_priority_avoid_urban_express_short = 2132017901;

    public static final int route_priority_distance = 2132017902;

    public static final int route_priority_distance_short = 2132017903;

    public static final int route_priority_eco = 2132017904;

    public static final int route_priority_eco_free = 2132017905;

    public static final int route_priority_eco_short = 2132017906;

    public static final int route_priority_escape = 2132017907;

    public static final int route_priority_escape_short = 2132017908;

    public static final int route_priority_free = 2132017909;

    public static final int route_priority_free_distance = 2132017910;

    public static final int route_priority_free_short = 2132017911;

    public static final int route_priority_free_strong = 2132017912;

    public static final int route_priority_highway = 2132017913;

    public static final int route_priority_highway_short = 2132017914;

    /**
     * The recommend names are not paired by one-step offsets. recommend is 2132017915 and
     * recommend2 is 2132017916, because '2' sorts below '_'. recommend2_short is 2132017917 and
     * recommend_short is 2132017918, so recommend_short is three above recommend.
     */
    public static final int route_priority_recommend = 2132017915;

    public static final int route_priority_recommend2 = 2132017916;

    public static final int route_priority_recommend2_short = 2132017917;

    public static final int route_priority_recommend_short = 2132017918;

    public static final int route_priority_scenic = 2132017919;

    public static final int route_priority_scenic_short = 2132017920;

    public static final int s1 = 2132017921;

    public static final int s2 = 2132017922;

    public static final int s3 = 2132017923;

    public static final int s4 = 2132017924;

    public static final int s5 = 2132017925;

    public static final int s6 = 2132017926;

    public static final int s7 = 2132017927;

    /**
     * closed, crowded and empty take 2132017929 to 2132017931. The sapa_facility_ names then split
     * around the sapa_facility_item_ group. highway_oasis (941) is directly followed by
     * item_baby_bed (942), and the item run ends at 962 before sapa_facility_post (963), since 'i'
     * precedes 'p'.
     */
    public static final int sapa_closed = 2132017929;

    public static final int sapa_crowded = 2132017930;

    public static final int sapa_empty = 2132017931;

    public static final int sapa_facility_bath = 2132017932;

    public static final int sapa_facility_cash_dispenser = 2132017933;

    public static final int sapa_facility_coin_car_wash = 2132017934;

    public static final int sapa_facility_coin_landry = 2132017935;

    public static final int sapa_facility_convenience_store = 2132017936;

    public static final int sapa_facility_drag_store = 2132017937;

    public static final int sapa_facility_ev_charger = 2132017938;

    public static final int sapa_facility_gasoline_stand = 2132017939;

    public static final int sapa_facility_highway_info_terminal = 2132017940;

    public static final int sapa_facility_highway_oasis = 2132017941;

    public static final int sapa_facility_item_baby_bed = 2132017942;

    public static final int sapa_facility_item_bath = 2132017943;

    public static final int sapa_facility_item_cash_dispenser = 2132017944;

    public static final int sapa_facility_item_coin_car_wash = 2132017945;

    public static final int sapa_facility_item_coin_landry = 2132017946;

    public static final int sapa_facility_item_convenience_store = 2132017947;

    public static final int sapa_facility_item_drag_store = 2132017948;

    public static final int sapa_facility_item_ev = 2132017949;

    public static final int sapa_facility_item_gs = 2132017950;

    public static final int sapa_facility_item_highway_oasis = 2132017951;

    public static final int sapa_facility_item_information = 2132017952;

    public static final int sapa_facility_item_nursing_room = 2132017953;

    public static final int sapa_facility_item_post = 2132017954;

    public static final int sapa_facility_item_rest_in = 2132017955;

    public static final int sapa_facility_item_restaurant = 2132017956;

    public static final int sapa_facility_item_shopping = 2132017957;

    public static final int sapa_facility_item_shower = 2132017958;

    public static final int sapa_facility_item_snack = 2132017959;

    public static final int sapa_facility_item_terminal = 2132017960;

    public static final int sapa_facility_item_toilet = 2132017961;

    public static final int sapa_facility_item_toilet_for_handicap_display = 2132017962;

    public static final int sapa_facility_post = 2132017963;

    public static final int sapa_facility_rest_in = 2132017964;

    public static final int sapa_facility_restaurant = 2132017965;

    public static final int sapa_facility_shopping = 2132017966;

    public static final int sapa_facility_shower = 2132017967;

    public static final int sapa_facility_snack = 2132017968;

    public static final int sapa_facility_toilet_for_handicap = 2132017969;

    /**
     * sapa_full is 2132017970 and sapa_smart_ic_out jumps to 2132017976. search follows at
     * 2132017978.
     */
    public static final int sapa_full = 2132017970;

    public static final int sapa_smart_ic_out = 2132017976;

    public static final int search = 2132017978;

    public static final int search_menu_title = 2132017979;

    public static final int searchbar_scrolling_view_behavior = 2132017980;

    public static final int searchview_clear_text_content_description = 2132017981;

    public static final int searchview_navigation_content_description = 2132017983;

    public static final int second = 2132017984;

    public static final int selected = 2132017991;

    public static final int set = 2132017993;

    /**
     * Fifty-three setting_ names run 2132017995 through 2132018047 consecutively. Within one
     * option, the ids follow spelling, not any size order. For example, the font sizes go
     * extra_large (998), large (999), medium (018000), small (018001).
     */
    public static final int setting_application_language_en = 2132017995;

    public static final int setting_application_language_init = 2132017996;

    public static final int setting_application_language_ja = 2132017997;

    public static final int setting_map_font_size_extra_large = 2132017998;

    public static final int setting_map_font_size_large = 2132017999;

    public static final int setting_map_font_size_medium = 2132018000;

    public static final int setting_map_font_size_small = 2132018001;

    public static final int setting_map_gas_price_type_diesel = 2132018002;

    public static final int setting_map_gas_price_type_none = 2132018003;

    public static final int setting_map_gas_price_type_premium = 2132018004;

    public static final int setting_map_gas_price_type_regular = 2132018005;

    public static final int setting_map_map_color_auto = 2132018006;

    public static final int setting_map_map_color_auto_setting = 2132018007;

    public static final int setting_map_map_color_day = 2132018008;

    public static final int setting_map_map_color_day_setting = 2132018009;

    public static final int setting_map_map_color_night = 2132018010;

    public static final int setting_map_map_color_night_setting = 2132018011;

    public static final int setting_map_map_direction_heading_up_2d = 2132018012;

    public static final int setting_map_map_direction_heading_up_3d = 2132018013;

    public static final int setting_map_map_direction_north_up_2d = 2132018014;

    public static final int setting_map_map_mode_default = 2132018015;

    public static final int setting_map_map_mode_satellite = 2132018016;

    public static final int setting_map_my_location_icon_size_normal = 2132018017;

    public static final int setting_map_my_location_icon_size_small = 2132018018;

    public static final int setting_map_my_location_icon_size_x_small = 2132018019;

    public static final int setting_map_spot_size_large = 2132018020;

    public static final int setting_map_spot_size_medium = 2132018021;

    public static final int setting_map_spot_size_small = 2132018022;

    public static final int setting_map_traffic_line_filter_all = 2132018023;

    public static final int setting_map_traffic_line_filter_express = 2132018024;

    public static final int setting_map_traffic_line_filter_none = 2132018025;

    public static final int setting_map_traffic_line_filter_ordinary = 2132018026;

    public static final int setting_map_traffic_line_filter_probe = 2132018027;

    /**
     * The zoom levels are ordered character by character, not by distance. 100_kilo_meter
     * (2132018028) precedes 100_meter (029), then 10_kilo_meter (030) and 1_kilo_meter (031),
     * because '0' sorts below '_'. no_fix comes last at 2132018040.
     */
    public static final int setting_map_zoom_level_100_kilo_meter = 2132018028;

    public static final int setting_map_zoom_level_100_meter = 2132018029;

    public static final int setting_map_zoom_level_10_kilo_meter = 2132018030;

    public static final int setting_map_zoom_level_1_kilo_meter = 2132018031;

    public static final int setting_map_zoom_level_200_meter = 2132018032;

    public static final int setting_map_zoom_level_20_kilo_meter = 2132018033;

    public static final int setting_map_zoom_level_20_meter = 2132018034;

    public static final int setting_map_zoom_level_2_kilo_meter = 2132018035;

    public static final int setting_map_zoom_level_500_meter = 2132018036;

    public static final int setting_map_zoom_level_50_kilo_meter = 2132018037;

    public static final int setting_map_zoom_level_50_meter = 2132018038;

    public static final int setting_map_zoom_level_5_kilo_meter = 2132018039;

    public static final int setting_map_zoom_level_no_fix = 2132018040;

    /**
     * The three power-saving options take 2132018041 to 2132018043, with "on" before
     * "on_while_charging" as its prefix. The screen orientation options follow at 044 to 047.
     */
    public static final int setting_power_saving_map_animation_off = 2132018041;

    public static final int setting_power_saving_map_animation_on = 2132018042;

    public static final int setting_power_saving_map_animation_on_while_charging = 2132018043;

    public static final int setting_screen_orientation_application_auto = 2132018044;

    public static final int setting_screen_orientation_device_auto = 2132018045;

    public static final int setting_screen_orientation_landscape = 2132018046;

    public static final int setting_screen_orientation_portrait = 2132018047;

    public static final int share_error_message = 2132018048;

    public static final int shortly = 2132018049;

    public static final int side_sheet_accessibility_pane_title = 2132018050;

    public static final int side_sheet_behavior = 2132018051;

    public static final int start_error = 2132018052;

    /**
     * state_empty, state_off and state_on are 2132018053 to 2132018055. These are separate ids
     * from the bare off and on much higher up.
     */
    public static final int state_empty = 2132018053;

    public static final int state_off = 2132018054;

    public static final int state_on = 2132018055;

    public static final int status_bar_notification_info_overflow = 2132018056;

    public static final int switch_role = 2132018060;

    public static final int sync = 2132018061;

    public static final int tab = 2132018062;

    public static final int temperature = 2132018063;

    public static final int template_percent = 2132018064;

    public static final int time = 2132018074;

    public static final int tooltip_description = 2132018082;

    public static final int tooltip_label = 2132018083;

    /**
     * traffic_code_ congestion, fine and jam take 2132018084 to 2132018086.
     * traffic_info_congestion and traffic_info_jam follow at 090 and 091.
     */
    public static final int traffic_code_congestion = 2132018084;

    public static final int traffic_code_fine = 2132018085;

    public static final int traffic_code_jam = 2132018086;

    public static final int traffic_info_congestion = 2132018090;

    public static final int traffic_info_jam = 2132018091;

    /**
     * The five forecast areas take 2132018092 to 2132018096 in spelling order, with nationwide
     * last.
     */
    public static final int traffic_jam_forecast_area_capital_area = 2132018092;

    public static final int traffic_jam_forecast_area_chubu = 2132018093;

    public static final int traffic_jam_forecast_area_kansai = 2132018094;

    public static final int traffic_jam_forecast_area_kyushu = 2132018095;

    public static final int traffic_jam_forecast_area_nationwide = 2132018096;

    /**
     * The selected info types take 2132018134 to 2132018136, and the text info types jump to
     * 2132018145 to 2132018150.
     */
    public static final int traffic_map_selected_info_type_ic = 2132018134;

    public static final int traffic_map_selected_info_type_sapa = 2132018135;

    public static final int traffic_map_selected_info_type_traffic_line = 2132018136;

    public static final int traffic_map_text_info_type_accident = 2132018145;

    public static final int traffic_map_text_info_type_chain_regulation = 2132018146;

    public static final int traffic_map_text_info_type_closure = 2132018147;

    public static final int traffic_map_text_info_type_congestion = 2132018148;

    public static final int traffic_map_text_info_type_jam = 2132018149;

    public static final int traffic_map_text_info_type_regulation = 2132018150;

    /**
     * Regulation categories take 2132018155 to 2132018165, and issues continue straight on at 166
     * to 176. road_closed (162) precedes road_closed_large_car (163) as its prefix.
     */
    public static final int traffic_regulation_category_chain = 2132018155;

    public static final int traffic_regulation_category_lane = 2132018156;

    public static final int traffic_regulation_category_move = 2132018157;

    public static final int traffic_regulation_category_off_ramp = 2132018158;

    public static final int traffic_regulation_category_on_ramp = 2132018159;

    public static final int traffic_regulation_category_one_side = 2132018160;

    public static final int traffic_regulation_category_other = 2132018161;

    public static final int traffic_regulation_category_road_closed = 2132018162;

    public static final int traffic_regulation_category_road_closed_large_car = 2132018163;

    public static final int traffic_regulation_category_speed = 2132018164;

    public static final int traffic_regulation_category_turn_lr = 2132018165;

    public static final int traffic_regulation_issue_accident = 2132018166;

    public static final int traffic_regulation_issue_construction = 2132018167;

    public static final int traffic_regulation_issue_disable_car = 2132018168;

    public static final int traffic_regulation_issue_disaster = 2132018169;

    public static final int traffic_regulation_issue_earthquake = 2132018170;

    public static final int traffic_regulation_issue_event = 2132018171;

    public static final int traffic_regulation_issue_fire = 2132018172;

    public static final int traffic_regulation_issue_none = 2132018173;

    public static final int traffic_regulation_issue_obstacle = 2132018174;

    public static final int traffic_regulation_issue_weather = 2132018175;

    public static final int traffic_regulation_issue_work = 2132018176;

    public static final int traffic_title = 2132018189;

    /**
     * The typhoon_info_ names take 2132018191 to 2132018196. Only intensity (191) and size (195)
     * are initialized here; the other four get their values in the static block.
     */
    public static final int typhoon_info_intensity = 2132018191;

    /**
     * Blank final, set to 2132018192 in the static block.
     */
    public static final int typhoon_info_max_wind_speed;

    public static final int typhoon_info_peak_wind_speed;

    /**
     * Blank final, set to 2132018194. It stays below typhoon_info_size at 2132018195, which is
     * initialized at its declaration.
     */
    public static final int typhoon_info_pressure;

    public static final int typhoon_info_size = 2132018195;

    /**
     * Blank final, set to 2132018196, one above typhoon_info_size.
     */
    public static final int typhoon_info_speed;

    public static final int typhoon_map_tutorial_balloon_message = 2132018197;

    /**
     * Blank final, set to 2132018198. It lies between typhoon_map_tutorial_balloon_message
     * (2132018197) and unit_hpa (2132018199).
     */
    public static final int typhoon_nothing_message;

    public static final int unit_hpa;

    /**
     * unknown and the six unknown_ names take 2132018200 to 2132018206. The bare name comes first
     * because it is a prefix of the rest.
     */
    public static final int unknown = 2132018200;

    public static final int unknown_co2 = 2132018201;

    public static final int unknown_consumption = 2132018202;

    public static final int unknown_cost = 2132018203;

    public static final int unknown_fuel = 2132018204;

    public static final int unknown_spot = 2132018205;

    public static final int unknown_yen = 2132018206;

    public static final int update_time_word = 2132018210;

    /**
     * Six vehicle pairs run 2132018211 to 2132018222. Each "_short" id is its full name plus one,
     * for example vehicle_large 2132018213 and vehicle_large_short 2132018214.
     */
    public static final int vehicle_bike = 2132018211;

    public static final int vehicle_bike_short = 2132018212;

    public static final int vehicle_large = 2132018213;

    public static final int vehicle_large_short = 2132018214;

    public static final int vehicle_middle = 2132018215;

    public static final int vehicle_middle_short = 2132018216;

    public static final int vehicle_mini = 2132018217;

    public static final int vehicle_mini_short = 2132018218;

    public static final int vehicle_normal = 2132018219;

    public static final int vehicle_normal_short = 2132018220;

    public static final int vehicle_xlarge = 2132018221;

    public static final int vehicle_xlarge_short = 2132018222;

    /**
     * velocity_km_h is 2132018223. The two unit names declared below it are blank and receive
     * 2132018224 and 2132018225 in the static block.
     */
    public static final int velocity_km_h = 2132018223;

    public static final int velocity_km_h_unit;

    public static final int velocity_m_s_unit;

    public static final int watermark_label_prefix = 2132018235;

    /**
     * The six weather_map_chips_ names take 2132018236 to 2132018241, directly after
     * watermark_label_prefix at 2132018235.
     */
    public static final int weather_map_chips_icon_name_event = 2132018236;

    public static final int weather_map_chips_icon_name_flood = 2132018237;

    public static final int weather_map_chips_icon_name_frozen_road = 2132018238;

    public static final int weather_map_chips_icon_name_rain_fall = 2132018239;

    public static final int weather_map_chips_icon_name_snow_depth = 2132018240;

    public static final int weather_map_chips_icon_name_typhoon = 2132018241;

    /**
     * yen (2132018253) and yen_unit (2132018254) close the table; yen_unit holds the largest value
     * in the class.
     */
    public static final int yen = 2132018253;

    public static final int yen_unit = 2132018254;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // The block runs once, during initialization of this class. Code that reads one of these
        // seventeen fields before the block finishes, for example through a cycle of static
        // initializers, sees the default 0. Every blank final must be assigned exactly once here,
        // so removing or repeating a line stops the class from compiling.
        event_detail_info_image_count = 2132017305;
        map_event_available_period_error = 2132017590;
        map_frozen_road__error = 2132017593;
        map_frozen_road_available_period_error = 2132017594;
        map_rainfall_error = 2132017618;
        map_snow_depth_available_period_error = 2132017643;
        map_snow_depth_error = 2132017644;
        map_snow_depth_time_title = 2132017645;
        map_typhoon_available_period_error = 2132017661;
        // This block supplies 2132018192, 2132018193, 2132018194 and 2132018196. 2132018195 is
        // skipped here because typhoon_info_size already holds it at its declaration.
        typhoon_info_max_wind_speed = 2132018192;
        typhoon_info_peak_wind_speed = 2132018193;
        typhoon_info_pressure = 2132018194;
        typhoon_info_speed = 2132018196;
        typhoon_nothing_message = 2132018198;
        unit_hpa = 2132018199;
        // These follow velocity_km_h (2132018223) at 2132018224 and 2132018225, and stay below
        // watermark_label_prefix at 2132018235.
        velocity_km_h_unit = 2132018224;
        velocity_m_s_unit = 2132018225;
    }
}
