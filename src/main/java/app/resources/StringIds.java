/*
 * Holds int identifiers for display strings, one public static final field per string name, for
 * other code to reference by name. Some fields get their value in the declaration. Those are
 * compile-time constants that the compiler copies into calling classes. The rest are blank finals
 * filled in by the static initializer at the end of the class, so reading one of them goes through
 * this class and first triggers its initialization. No code here reads or changes a field after it
 * is set, so each field keeps one fixed value for the life of the class.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed. It has no instance state, and every member is a
 * static field read directly as StringIds.name.
 */
public final class StringIds {
  /**
   * A constant initializer like this one makes the field a compile-time constant. A class that
   * references it gets the number copied in when that class is compiled, so changing the value
   * here does not reach callers that were already compiled until they are recompiled. Fields of
   * this kind can also serve as switch case labels and annotation values.
   */
  public static final int abbreviation_arrive_at = 2132017152;
  public static final int abbreviation_departure_at = 2132017153;
  /**
   * Blank final: the value comes from the static initializer below, not from this declaration.
   * That keeps it from being a constant expression. Callers read it at run time, which initializes
   * this class first, and it cannot be a switch case label. The compiler rejects the class if a
   * blank final is left unassigned or assigned twice in that block.
   */
  public static final int arrive;
  /**
   * Holds one more than arrive (2132017195 against 2132017194). Yet this field is a compile-time
   * constant while arrive is only set during class initialization. The two kinds sit side by side
   * with adjacent values, so a field's number does not show which form it uses.
   */
  public static final int arrive_at = 2132017195;
  /**
   * The call notification ids run from 2132017208 to 2132017214 in steps of one, following the
   * sorted order of their names: answer, answer_video, decline, hang_up, then the incoming,
   * ongoing and screening texts.
   */
  public static final int call_notification_answer_action = 2132017208;
  public static final int call_notification_answer_video_action = 2132017209;
  public static final int call_notification_decline_action = 2132017210;
  public static final int call_notification_hang_up_action = 2132017211;
  public static final int call_notification_incoming_text = 2132017212;
  public static final int call_notification_ongoing_text = 2132017213;
  public static final int call_notification_screening_text = 2132017214;
  /**
   * This group fills 2132017231 through 2132017248 in sorted name order, eighteen fields for
   * eighteen values. For example, install_button, install_text and install_title are 2132017234,
   * 2132017235 and 2132017236.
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
   * Set to 2132017263 in the static initializer. unknown_spot, declared much further down, gets
   * 2132018205 there, so the two related spot names are far apart in value.
   */
  public static final int current_spot;
  /**
   * Gets 2132017277 in the static initializer, one below the constant departure_at at 2132017278.
   * This mirrors the arrive and arrive_at pair above.
   */
  public static final int departure;
  public static final int departure_at = 2132017278;
  /**
   * The highway entry (2132017283) is one below local (2132017284). That is name order, even
   * though the static initializer assigns local first.
   */
  public static final int dialog_map_traffic_road_type_highway;
  public static final int dialog_map_traffic_road_type_local;
  /**
   * The values follow name order: congestion 2132017296, jam 2132017297, smooth 2132017298, usual
   * 2132017299. The static initializer assigns jam before congestion, so the order of assignment
   * says nothing about the values.
   */
  public static final int event_congestion_chart_congestion_message;
  public static final int event_congestion_chart_jam_message;
  public static final int event_congestion_chart_smooth_message;
  public static final int event_congestion_chart_usual_message;
  /**
   * cash is 2132017358, etc is 2132017359 and etc2 is 2132017360. The plain etc name sorts between
   * the other two.
   */
  public static final int fare_search_etc_type_cash;
  public static final int fare_search_etc_type_etc;
  public static final int fare_search_etc_type_etc2;
  public static final int garage_car_arrow_red;
  /**
   * The in and out input texts are adjacent, at 2132017422 and 2132017423. The ic_search titles
   * below repeat the same in-then-out pattern at 2132017456 and 2132017457.
   */
  public static final int highway_fare_search_in_ic_input_text;
  public static final int highway_fare_search_out_ic_input_text;
  public static final int ic_search_ic_in_title;
  public static final int ic_search_ic_out_title;
  /**
   * In each message and title pair of the loading error group, the message id is one below the
   * title id, because _message sorts before _title. For example, the fare search network error
   * pair is 2132017517 and 2132017518, and the plain network error pair is 2132017539 and
   * 2132017540.
   */
  public static final int loading_error_fare_search_result_network_error_message;
  public static final int loading_error_fare_search_result_network_error_title;
  public static final int loading_error_fare_search_result_same_ic_message;
  public static final int loading_error_fare_search_result_same_ic_title;
  public static final int loading_error_history_no_data_message;
  public static final int loading_error_history_no_data_title;
  public static final int loading_error_regulation_no_data_message;
  public static final int loading_error_regulation_no_data_title;
  /**
   * The retry button id 2132017526 falls between the regulation pair and the search result pair,
   * as its name sorts there.
   */
  public static final int loading_error_retry_button;
  public static final int loading_error_search_result_common_message;
  public static final int loading_error_search_result_common_title;
  public static final int loading_error_traffic_bookmark_info_no_data_message;
  public static final int loading_error_traffic_bookmark_info_no_data_title;
  public static final int loading_error_traffic_map_ic_info_no_data_message;
  public static final int loading_error_traffic_map_ic_info_no_data_title;
  public static final int loading_error_traffic_map_sapa_info_no_data_message;
  public static final int loading_error_traffic_map_sapa_info_no_data_title;
  public static final int loading_error_traffic_road_info_no_data_message;
  public static final int loading_error_traffic_road_info_no_data_title;
  public static final int loading_maintenance_error_message;
  public static final int loading_maintenance_error_title;
  public static final int loading_network_error_message;
  public static final int loading_network_error_title;
  /**
   * The three map icon names get consecutive values: frozen_accident 2132017604, livecamera
   * 2132017605, orbis 2132017606.
   */
  public static final int map_icon_frozen_accident;
  public static final int map_icon_livecamera;
  public static final int map_icon_orbis;
  /**
   * These four notification names take 2132017787 to 2132017790 in name order. Like every field
   * here, each is an int set once in the static initializer.
   */
  public static final int notification_channel_id_notice;
  public static final int notification_channel_name_notice;
  public static final int notification_group_name_in_app;
  public static final int notification_group_name_notice;
  /**
   * detail is 2132017834 and simple is 2132017835. The static initializer assigns simple first,
   * but the values follow name order.
   */
  public static final int rainfall_display_mode_detail;
  public static final int rainfall_display_mode_simple;
  /**
   * The 23 display fields occupy 2132017843 through 2132017865 in name order, from bike up to
   * whole. The values do not follow the order of the static initializer, which starts with
   * over_loading at 2132017853.
   */
  public static final int regulation_offense_display_bike;
  public static final int regulation_offense_display_child_seat;
  public static final int regulation_offense_display_distinction_passage;
  public static final int regulation_offense_display_disturb_walker;
  public static final int regulation_offense_display_drinking;
  public static final int regulation_offense_display_inspection;
  public static final int regulation_offense_display_intersection;
  public static final int regulation_offense_display_no_seatbelt;
  public static final int regulation_offense_display_nonlicensed;
  public static final int regulation_offense_display_other;
  public static final int regulation_offense_display_over_loading;
  public static final int regulation_offense_display_parking;
  public static final int regulation_offense_display_patrol;
  public static final int regulation_offense_display_phone;
  public static final int regulation_offense_display_poor_maintenance;
  public static final int regulation_offense_display_protrusion;
  public static final int regulation_offense_display_railroad_cross;
  public static final int regulation_offense_display_reckless;
  public static final int regulation_offense_display_speed;
  public static final int regulation_offense_display_stop;
  public static final int regulation_offense_display_thoroughfare;
  public static final int regulation_offense_display_traffic_signal;
  public static final int regulation_offense_display_whole;
  /**
   * Each tts field here sits exactly 23 above the display field of the same name, 23 being the
   * size of the display group. For example, bike is 2132017843 versus 2132017866, and whole is
   * 2132017865 versus 2132017888. The class only keeps this offset through the literal values, so
   * it links no field to another.
   */
  public static final int regulation_offense_tts_bike;
  public static final int regulation_offense_tts_child_seat;
  public static final int regulation_offense_tts_distinction_passage;
  public static final int regulation_offense_tts_disturb_walker;
  public static final int regulation_offense_tts_drinking;
  public static final int regulation_offense_tts_inspection;
  public static final int regulation_offense_tts_intersection;
  public static final int regulation_offense_tts_no_seatbelt;
  public static final int regulation_offense_tts_nonlicensed;
  public static final int regulation_offense_tts_other;
  public static final int regulation_offense_tts_over_loading;
  public static final int regulation_offense_tts_parking;
  public static final int regulation_offense_tts_patrol;
  public static final int regulation_offense_tts_phone;
  public static final int regulation_offense_tts_poor_maintenance;
  public static final int regulation_offense_tts_protrusion;
  public static final int regulation_offense_tts_railroad_cross;
  public static final int regulation_offense_tts_reckless;
  public static final int regulation_offense_tts_speed;
  public static final int regulation_offense_tts_stop;
  public static final int regulation_offense_tts_thoroughfare;
  public static final int regulation_offense_tts_traffic_signal;
  public static final int regulation_offense_tts_whole;
  /**
   * express is 2132017894 and ordinary is 2132017895, again in name order.
   */
  public static final int road_category_express;
  public static final int road_category_ordinary;
  /**
   * The route priority names fill 2132017896 to 2132017920 in sorted order, so a short variant is
   * not always one above its full name. avoid_beginner 2132017896 and its short form 2132017897
   * are adjacent. recommend is 2132017915, but recommend_short is 2132017918, because recommend2
   * at 2132017916 and recommend2_short at 2132017917 sort between them.
   */
  public static final int route_priority_avoid_beginner;
  public static final int route_priority_avoid_beginner_short;
  public static final int route_priority_avoid_congestion;
  public static final int route_priority_avoid_congestion_short;
  public static final int route_priority_avoid_urban_express;
  public static final int route_priority_avoid_urban_express_short;
  public static final int route_priority_distance;
  public static final int route_priority_distance_short;
  public static final int route_priority_eco;
  /**
   * eco_free sorts between eco and eco_short, so the three are 2132017904, 2132017905 and
   * 2132017906.
   */
  public static final int route_priority_eco_free;
  public static final int route_priority_eco_short;
  public static final int route_priority_escape;
  public static final int route_priority_escape_short;
  /**
   * The free family runs free 2132017909, free_distance 2132017910, free_short 2132017911,
   * free_strong 2132017912. The short form is two above free, not one.
   */
  public static final int route_priority_free;
  public static final int route_priority_free_distance;
  public static final int route_priority_free_short;
  public static final int route_priority_free_strong;
  public static final int route_priority_highway;
  public static final int route_priority_highway_short;
  public static final int route_priority_recommend;
  public static final int route_priority_recommend2;
  public static final int route_priority_recommend2_short;
  public static final int route_priority_recommend_short;
  public static final int route_priority_scenic;
  public static final int route_priority_scenic_short;
  /**
   * closed, crowded and empty are 2132017929 to 2132017931, but sapa_full is 2132017970. All the
   * sapa_facility names sort between empty and full, which pushes full far past its siblings.
   */
  public static final int sapa_closed = 2132017929;
  public static final int sapa_crowded = 2132017930;
  public static final int sapa_empty = 2132017931;
  /**
   * These sapa_facility constants take 2132017932 to 2132017941 and, after the item block,
   * 2132017963 to 2132017969. They are separate ids from the like-named sapa_facility_item fields.
   * For example, sapa_facility_bath is 2132017932 while sapa_facility_item_bath is 2132017943.
   * Only the former is a compile-time constant.
   */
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
  /**
   * The item fields are blank finals filling 2132017942 to 2132017962 in name order, from baby_bed
   * to toilet_for_handicap_display. They sit between highway_oasis and post of the constant
   * sapa_facility fields, because item sorts between those names.
   */
  public static final int sapa_facility_item_baby_bed;
  public static final int sapa_facility_item_bath;
  public static final int sapa_facility_item_cash_dispenser;
  public static final int sapa_facility_item_coin_car_wash;
  public static final int sapa_facility_item_coin_landry;
  public static final int sapa_facility_item_convenience_store;
  public static final int sapa_facility_item_drag_store;
  public static final int sapa_facility_item_ev;
  public static final int sapa_facility_item_gs;
  public static final int sapa_facility_item_highway_oasis;
  public static final int sapa_facility_item_information;
  public static final int sapa_facility_item_nursing_room;
  public static final int sapa_facility_item_post;
  public static final int sapa_facility_item_rest_in;
  public static final int sapa_facility_item_restaurant;
  public static final int sapa_facility_item_shopping;
  public static final int sapa_facility_item_shower;
  public static final int sapa_facility_item_snack;
  public static final int sapa_facility_item_terminal;
  public static final int sapa_facility_item_toilet;
  /**
   * Its value 2132017962 differs from sapa_facility_toilet_for_handicap at 2132017969. Despite the
   * shared stem, the two are distinct ids.
   */
  public static final int sapa_facility_item_toilet_for_handicap_display;
  public static final int sapa_facility_post = 2132017963;
  public static final int sapa_facility_rest_in = 2132017964;
  public static final int sapa_facility_restaurant = 2132017965;
  public static final int sapa_facility_shopping = 2132017966;
  public static final int sapa_facility_shower = 2132017967;
  public static final int sapa_facility_snack = 2132017968;
  public static final int sapa_facility_toilet_for_handicap = 2132017969;
  public static final int sapa_full = 2132017970;
  /**
   * A compile-time constant at 2132017976, declared next to sapa_full at 2132017970.
   */
  public static final int sapa_smart_ic_out = 2132017976;
  /**
   * The language names take 2132017995 to 2132017997: en, init, ja.
   */
  public static final int setting_application_language_en;
  public static final int setting_application_language_init;
  public static final int setting_application_language_ja;
  /**
   * Font sizes run in name order, not in size order: extra_large 2132017998, large 2132017999,
   * medium 2132018000, small 2132018001. Comparing these ids cannot rank the sizes.
   */
  public static final int setting_map_font_size_extra_large;
  public static final int setting_map_font_size_large;
  public static final int setting_map_font_size_medium;
  public static final int setting_map_font_size_small;
  /**
   * diesel 2132018002, none 2132018003, premium 2132018004, regular 2132018005. The none option
   * sits in the middle by name order.
   */
  public static final int setting_map_gas_price_type_diesel;
  public static final int setting_map_gas_price_type_none;
  public static final int setting_map_gas_price_type_premium;
  public static final int setting_map_gas_price_type_regular;
  /**
   * Each map colour name is followed by its _setting twin at one higher. For example, auto is
   * 2132018006 and auto_setting is 2132018007, through night 2132018010 and night_setting
   * 2132018011. The static initializer sets the _setting fields well before the plain ones.
   */
  public static final int setting_map_map_color_auto;
  public static final int setting_map_map_color_auto_setting;
  public static final int setting_map_map_color_day;
  public static final int setting_map_map_color_day_setting;
  public static final int setting_map_map_color_night;
  public static final int setting_map_map_color_night_setting;
  /**
   * default is 2132018015 and satellite is 2132018016.
   */
  public static final int setting_map_map_mode_default;
  public static final int setting_map_map_mode_satellite;
  /**
   * normal, small and x_small take 2132018017 to 2132018019 in name order.
   */
  public static final int setting_map_my_location_icon_size_normal;
  public static final int setting_map_my_location_icon_size_small;
  public static final int setting_map_my_location_icon_size_x_small;
  /**
   * large 2132018020, medium 2132018021, small 2132018022. The static initializer assigns them in
   * the reverse order, starting with small.
   */
  public static final int setting_map_spot_size_large;
  public static final int setting_map_spot_size_medium;
  public static final int setting_map_spot_size_small;
  /**
   * The traffic line filters take 2132018023 to 2132018027 in name order: all, express, none,
   * ordinary, probe. The static initializer assigns probe second.
   */
  public static final int setting_map_traffic_line_filter_all;
  public static final int setting_map_traffic_line_filter_express;
  public static final int setting_map_traffic_line_filter_none;
  public static final int setting_map_traffic_line_filter_ordinary;
  public static final int setting_map_traffic_line_filter_probe;
  /**
   * The zoom level values follow the sorted names, not the distances. 100_kilo_meter is the lowest
   * at 2132018028, then 100_meter 2132018029, 10_kilo_meter 2132018030, 1_kilo_meter 2132018031.
   * 20_meter at 2132018034 is larger than 100_kilo_meter, so ordering by id does not order by
   * scale. no_fix is last at 2132018040.
   */
  public static final int setting_map_zoom_level_100_kilo_meter;
  public static final int setting_map_zoom_level_100_meter;
  public static final int setting_map_zoom_level_10_kilo_meter;
  public static final int setting_map_zoom_level_1_kilo_meter;
  public static final int setting_map_zoom_level_200_meter;
  public static final int setting_map_zoom_level_20_kilo_meter;
  public static final int setting_map_zoom_level_20_meter;
  public static final int setting_map_zoom_level_2_kilo_meter;
  public static final int setting_map_zoom_level_500_meter;
  public static final int setting_map_zoom_level_50_kilo_meter;
  public static final int setting_map_zoom_level_50_meter;
  public static final int setting_map_zoom_level_5_kilo_meter;
  public static final int setting_map_zoom_level_no_fix;
  /**
   * off 2132018041, on 2132018042, on_while_charging 2132018043.
   */
  public static final int setting_power_saving_map_animation_off;
  public static final int setting_power_saving_map_animation_on;
  public static final int setting_power_saving_map_animation_on_while_charging;
  /**
   * The orientation names take 2132018044 to 2132018047: application_auto, device_auto, landscape,
   * portrait.
   */
  public static final int setting_screen_orientation_application_auto;
  public static final int setting_screen_orientation_device_auto;
  public static final int setting_screen_orientation_landscape;
  public static final int setting_screen_orientation_portrait;
  /**
   * A compile-time constant at 2132018056, between the orientation ids and the traffic code ids.
   */
  public static final int status_bar_notification_info_overflow = 2132018056;
  /**
   * The traffic code ids are congestion 2132018084, fine 2132018085 and jam 2132018086. They are
   * distinct from traffic_info_congestion 2132018090, traffic_map_text_info_type_congestion
   * 2132018148 and event_congestion_chart_congestion_message 2132017296, so a congestion id from
   * one group does not stand in for another.
   */
  public static final int traffic_code_congestion;
  public static final int traffic_code_fine;
  public static final int traffic_code_jam;
  public static final int traffic_info_congestion;
  public static final int traffic_info_jam;
  /**
   * The forecast areas take 2132018092 to 2132018096 in name order. nationwide comes last at
   * 2132018096 even though the static initializer sets it second.
   */
  public static final int traffic_jam_forecast_area_capital_area;
  public static final int traffic_jam_forecast_area_chubu;
  public static final int traffic_jam_forecast_area_kansai;
  public static final int traffic_jam_forecast_area_kyushu;
  public static final int traffic_jam_forecast_area_nationwide;
  /**
   * ic 2132018134, sapa 2132018135, traffic_line 2132018136. The static initializer assigns sapa
   * first.
   */
  public static final int traffic_map_selected_info_type_ic;
  public static final int traffic_map_selected_info_type_sapa;
  public static final int traffic_map_selected_info_type_traffic_line;
  /**
   * The text info types take 2132018145 to 2132018150 in name order: accident, chain_regulation,
   * closure, congestion, jam, regulation.
   */
  public static final int traffic_map_text_info_type_accident;
  public static final int traffic_map_text_info_type_chain_regulation;
  public static final int traffic_map_text_info_type_closure;
  public static final int traffic_map_text_info_type_congestion;
  public static final int traffic_map_text_info_type_jam;
  public static final int traffic_map_text_info_type_regulation;
  /**
   * The eleven regulation categories fill 2132018155 to 2132018165 in name order. road_closed is
   * 2132018162 and road_closed_large_car is 2132018163, so the longer name directly follows the
   * shorter one.
   */
  public static final int traffic_regulation_category_chain;
  public static final int traffic_regulation_category_lane;
  public static final int traffic_regulation_category_move;
  public static final int traffic_regulation_category_off_ramp;
  public static final int traffic_regulation_category_on_ramp;
  public static final int traffic_regulation_category_one_side;
  public static final int traffic_regulation_category_other;
  public static final int traffic_regulation_category_road_closed;
  public static final int traffic_regulation_category_road_closed_large_car;
  public static final int traffic_regulation_category_speed;
  public static final int traffic_regulation_category_turn_lr;
  /**
   * The eleven issue names fill 2132018166 to 2132018176 in name order. The none entry lands in
   * the middle at 2132018173 rather than at either end.
   */
  public static final int traffic_regulation_issue_accident;
  public static final int traffic_regulation_issue_construction;
  public static final int traffic_regulation_issue_disable_car;
  public static final int traffic_regulation_issue_disaster;
  public static final int traffic_regulation_issue_earthquake;
  public static final int traffic_regulation_issue_event;
  public static final int traffic_regulation_issue_fire;
  public static final int traffic_regulation_issue_none;
  public static final int traffic_regulation_issue_obstacle;
  public static final int traffic_regulation_issue_weather;
  public static final int traffic_regulation_issue_work;
  /**
   * Set to 2132018205 in the static initializer, between the regulation issue ids and the vehicle
   * ids.
   */
  public static final int unknown_spot;
  /**
   * In each vehicle pair the _short field is exactly one above the full name: bike 2132018211 and
   * 2132018212, up to xlarge 2132018221 and 2132018222. This holds because no other vehicle name
   * sorts between a name and its _short form.
   */
  public static final int vehicle_bike;
  public static final int vehicle_bike_short;
  public static final int vehicle_large;
  public static final int vehicle_large_short;
  public static final int vehicle_middle;
  public static final int vehicle_middle_short;
  public static final int vehicle_mini;
  public static final int vehicle_mini_short;
  public static final int vehicle_normal;
  public static final int vehicle_normal_short;
  public static final int vehicle_xlarge;
  public static final int vehicle_xlarge_short;
  /**
   * The weather chip names are compile-time constants at 2132018236 to 2132018241, from event to
   * typhoon in name order.
   */
  public static final int weather_map_chips_icon_name_event = 2132018236;
  public static final int weather_map_chips_icon_name_flood = 2132018237;
  public static final int weather_map_chips_icon_name_frozen_road = 2132018238;
  public static final int weather_map_chips_icon_name_rain_fall = 2132018239;
  public static final int weather_map_chips_icon_name_snow_depth = 2132018240;
  public static final int weather_map_chips_icon_name_typhoon = 2132018241;

  static {
    // Runs once, when the class is initialized. First access to a blank final triggers that, while
    // reading a compile-time constant does not. Each statement only stores a literal and none
    // reads another field, so the order of assignments has no effect. It follows neither name
    // order nor value order.
    current_spot = 2132017263;
    unknown_spot = 2132018205;
    departure = 2132017277;
    arrive = 2132017194;
    garage_car_arrow_red = 2132017403;
    // The vehicle assignments put large, middle, mini and normal ahead of bike, and all full names
    // ahead of the short ones. The resulting values still pair each short form with its full name
    // plus one.
    vehicle_large = 2132018213;
    vehicle_middle = 2132018215;
    vehicle_mini = 2132018217;
    vehicle_normal = 2132018219;
    vehicle_bike = 2132018211;
    vehicle_xlarge = 2132018221;
    vehicle_large_short = 2132018214;
    vehicle_middle_short = 2132018216;
    vehicle_mini_short = 2132018218;
    vehicle_normal_short = 2132018220;
    vehicle_bike_short = 2132018212;
    vehicle_xlarge_short = 2132018222;
    // simple is assigned before detail, but detail holds the lower value.
    rainfall_display_mode_simple = 2132017835;
    rainfall_display_mode_detail = 2132017834;
    // The route priority assignments follow neither value order nor name order. For example,
    // recommend gets 2132017915, then recommend_short gets 2132017918, long before recommend2 gets
    // 2132017916.
    route_priority_recommend = 2132017915;
    route_priority_recommend_short = 2132017918;
    route_priority_distance = 2132017902;
    route_priority_distance_short = 2132017903;
    route_priority_free = 2132017909;
    route_priority_free_short = 2132017911;
    route_priority_scenic = 2132017919;
    route_priority_scenic_short = 2132017920;
    route_priority_escape = 2132017907;
    route_priority_escape_short = 2132017908;
    route_priority_highway = 2132017913;
    route_priority_highway_short = 2132017914;
    route_priority_free_strong = 2132017912;
    route_priority_avoid_congestion = 2132017898;
    route_priority_avoid_beginner = 2132017896;
    route_priority_avoid_beginner_short = 2132017897;
    route_priority_avoid_congestion_short = 2132017899;
    route_priority_free_distance = 2132017910;
    route_priority_avoid_urban_express = 2132017900;
    route_priority_recommend2 = 2132017916;
    route_priority_avoid_urban_express_short = 2132017901;
    route_priority_recommend2_short = 2132017917;
    route_priority_eco = 2132017904;
    route_priority_eco_short = 2132017906;
    route_priority_eco_free = 2132017905;
    // The text info types start with jam at 2132018149, the second-highest value in the group.
    traffic_map_text_info_type_jam = 2132018149;
    traffic_map_text_info_type_closure = 2132018147;
    traffic_map_text_info_type_chain_regulation = 2132018146;
    traffic_map_text_info_type_accident = 2132018145;
    traffic_map_text_info_type_regulation = 2132018150;
    traffic_map_text_info_type_congestion = 2132018148;
    // The 23 display assignments begin with over_loading at 2132017853. The tts block that follows
    // uses the same name order, which makes the fixed +23 offset easy to check line by line.
    regulation_offense_display_over_loading = 2132017853;
    regulation_offense_display_speed = 2132017861;
    regulation_offense_display_stop = 2132017862;
    regulation_offense_display_traffic_signal = 2132017864;
    regulation_offense_display_phone = 2132017856;
    regulation_offense_display_inspection = 2132017848;
    regulation_offense_display_protrusion = 2132017858;
    regulation_offense_display_reckless = 2132017860;
    regulation_offense_display_drinking = 2132017847;
    regulation_offense_display_nonlicensed = 2132017851;
    regulation_offense_display_no_seatbelt = 2132017850;
    regulation_offense_display_poor_maintenance = 2132017857;
    regulation_offense_display_railroad_cross = 2132017859;
    regulation_offense_display_parking = 2132017854;
    regulation_offense_display_thoroughfare = 2132017863;
    regulation_offense_display_patrol = 2132017855;
    regulation_offense_display_intersection = 2132017849;
    regulation_offense_display_distinction_passage = 2132017845;
    regulation_offense_display_disturb_walker = 2132017846;
    regulation_offense_display_child_seat = 2132017844;
    regulation_offense_display_bike = 2132017843;
    regulation_offense_display_other = 2132017852;
    regulation_offense_display_whole = 2132017865;
    // This block lists the same names in the same order as the display block. Each value is 23
    // above its display counterpart, for example speed 2132017861 versus 2132017884.
    regulation_offense_tts_over_loading = 2132017876;
    regulation_offense_tts_speed = 2132017884;
    regulation_offense_tts_stop = 2132017885;
    regulation_offense_tts_traffic_signal = 2132017887;
    regulation_offense_tts_phone = 2132017879;
    regulation_offense_tts_inspection = 2132017871;
    regulation_offense_tts_protrusion = 2132017881;
    regulation_offense_tts_reckless = 2132017883;
    regulation_offense_tts_drinking = 2132017870;
    regulation_offense_tts_nonlicensed = 2132017874;
    regulation_offense_tts_no_seatbelt = 2132017873;
    regulation_offense_tts_poor_maintenance = 2132017880;
    regulation_offense_tts_railroad_cross = 2132017882;
    regulation_offense_tts_parking = 2132017877;
    regulation_offense_tts_thoroughfare = 2132017886;
    regulation_offense_tts_patrol = 2132017878;
    regulation_offense_tts_intersection = 2132017872;
    regulation_offense_tts_distinction_passage = 2132017868;
    regulation_offense_tts_disturb_walker = 2132017869;
    regulation_offense_tts_child_seat = 2132017867;
    regulation_offense_tts_bike = 2132017866;
    regulation_offense_tts_other = 2132017875;
    regulation_offense_tts_whole = 2132017888;
    // fine is assigned before congestion, while its value 2132018085 sits between congestion
    // 2132018084 and jam 2132018086.
    traffic_code_fine = 2132018085;
    traffic_code_congestion = 2132018084;
    traffic_code_jam = 2132018086;
    road_category_express = 2132017894;
    road_category_ordinary = 2132017895;
    // The zoom levels are assigned in order of distance, from 20_meter to 100_kilo_meter. The
    // values jump around, from 2132018034 for the first to 2132018028 for the last.
    setting_map_zoom_level_20_meter = 2132018034;
    setting_map_zoom_level_50_meter = 2132018038;
    setting_map_zoom_level_100_meter = 2132018029;
    setting_map_zoom_level_200_meter = 2132018032;
    setting_map_zoom_level_500_meter = 2132018036;
    setting_map_zoom_level_1_kilo_meter = 2132018031;
    setting_map_zoom_level_2_kilo_meter = 2132018035;
    setting_map_zoom_level_5_kilo_meter = 2132018039;
    setting_map_zoom_level_10_kilo_meter = 2132018030;
    setting_map_zoom_level_20_kilo_meter = 2132018033;
    setting_map_zoom_level_50_kilo_meter = 2132018037;
    setting_map_zoom_level_100_kilo_meter = 2132018028;
    // capital_area is first both here and in value, 2132018092, but nationwide follows here with
    // the top value 2132018096.
    traffic_jam_forecast_area_capital_area = 2132018092;
    traffic_jam_forecast_area_nationwide = 2132018096;
    traffic_jam_forecast_area_chubu = 2132018093;
    traffic_jam_forecast_area_kansai = 2132018094;
    traffic_jam_forecast_area_kyushu = 2132018095;
    traffic_info_congestion = 2132018090;
    traffic_info_jam = 2132018091;
    dialog_map_traffic_road_type_local = 2132017284;
    dialog_map_traffic_road_type_highway = 2132017283;
    setting_map_traffic_line_filter_all = 2132018023;
    setting_map_traffic_line_filter_probe = 2132018027;
    setting_map_traffic_line_filter_express = 2132018024;
    setting_map_traffic_line_filter_ordinary = 2132018026;
    setting_map_traffic_line_filter_none = 2132018025;
    // The item assignments start with ev at 2132017949 and end with gs at 2132017950. Nothing in
    // the order of these statements matches the values.
    sapa_facility_item_ev = 2132017949;
    sapa_facility_item_shower = 2132017958;
    sapa_facility_item_coin_car_wash = 2132017945;
    sapa_facility_item_terminal = 2132017960;
    sapa_facility_item_cash_dispenser = 2132017944;
    sapa_facility_item_convenience_store = 2132017947;
    sapa_facility_item_coin_landry = 2132017946;
    sapa_facility_item_baby_bed = 2132017942;
    sapa_facility_item_drag_store = 2132017948;
    sapa_facility_item_snack = 2132017959;
    sapa_facility_item_nursing_room = 2132017953;
    sapa_facility_item_shopping = 2132017957;
    sapa_facility_item_highway_oasis = 2132017951;
    sapa_facility_item_toilet = 2132017961;
    sapa_facility_item_toilet_for_handicap_display = 2132017962;
    sapa_facility_item_post = 2132017954;
    sapa_facility_item_restaurant = 2132017956;
    sapa_facility_item_rest_in = 2132017955;
    sapa_facility_item_information = 2132017952;
    sapa_facility_item_bath = 2132017943;
    sapa_facility_item_gs = 2132017950;
    // none is assigned first but holds 2132018003, between diesel and premium.
    setting_map_gas_price_type_none = 2132018003;
    setting_map_gas_price_type_regular = 2132018005;
    setting_map_gas_price_type_premium = 2132018004;
    setting_map_gas_price_type_diesel = 2132018002;
    setting_map_spot_size_small = 2132018022;
    setting_map_spot_size_medium = 2132018021;
    setting_map_spot_size_large = 2132018020;
    // The issue assignments begin with earthquake 2132018170 and work 2132018176. none, at
    // 2132018173, is set last.
    traffic_regulation_issue_earthquake = 2132018170;
    traffic_regulation_issue_work = 2132018176;
    traffic_regulation_issue_accident = 2132018166;
    traffic_regulation_issue_event = 2132018171;
    traffic_regulation_issue_disable_car = 2132018168;
    traffic_regulation_issue_obstacle = 2132018174;
    traffic_regulation_issue_construction = 2132018167;
    traffic_regulation_issue_weather = 2132018175;
    traffic_regulation_issue_fire = 2132018172;
    traffic_regulation_issue_disaster = 2132018169;
    traffic_regulation_issue_none = 2132018173;
    // Only the _setting map colour fields are assigned here. The plain auto, day and night fields
    // get their values further down.
    setting_map_map_color_auto_setting = 2132018007;
    setting_map_map_color_day_setting = 2132018009;
    setting_map_map_color_night_setting = 2132018011;
    // etc is assigned before cash although cash holds the lower value, 2132017358.
    fare_search_etc_type_etc = 2132017359;
    fare_search_etc_type_cash = 2132017358;
    fare_search_etc_type_etc2 = 2132017360;
    traffic_map_selected_info_type_sapa = 2132018135;
    traffic_map_selected_info_type_ic = 2132018134;
    traffic_map_selected_info_type_traffic_line = 2132018136;
    event_congestion_chart_jam_message = 2132017297;
    event_congestion_chart_congestion_message = 2132017296;
    event_congestion_chart_smooth_message = 2132017298;
    event_congestion_chart_usual_message = 2132017299;
    // The category assignments start with chain 2132018155 and lane 2132018156, then jump to
    // on_ramp 2132018159 before move 2132018157.
    traffic_regulation_category_chain = 2132018155;
    traffic_regulation_category_lane = 2132018156;
    traffic_regulation_category_on_ramp = 2132018159;
    traffic_regulation_category_move = 2132018157;
    traffic_regulation_category_off_ramp = 2132018158;
    traffic_regulation_category_road_closed_large_car = 2132018163;
    traffic_regulation_category_turn_lr = 2132018165;
    traffic_regulation_category_speed = 2132018164;
    traffic_regulation_category_road_closed = 2132018162;
    traffic_regulation_category_other = 2132018161;
    traffic_regulation_category_one_side = 2132018160;
    // From here to the end, most assignments follow name order, so their values mostly rise by one
    // per line.
    highway_fare_search_in_ic_input_text = 2132017422;
    highway_fare_search_out_ic_input_text = 2132017423;
    setting_map_my_location_icon_size_normal = 2132018017;
    setting_map_my_location_icon_size_small = 2132018018;
    setting_map_my_location_icon_size_x_small = 2132018019;
    map_icon_frozen_accident = 2132017604;
    map_icon_livecamera = 2132017605;
    map_icon_orbis = 2132017606;
    setting_map_font_size_extra_large = 2132017998;
    setting_map_font_size_large = 2132017999;
    setting_map_font_size_medium = 2132018000;
    setting_map_font_size_small = 2132018001;
    // The plain map colour fields take 2132018006, 2132018008 and 2132018010. These are the even
    // slots beside the _setting fields assigned earlier.
    setting_map_map_color_auto = 2132018006;
    setting_map_map_color_day = 2132018008;
    setting_map_map_color_night = 2132018010;
    ic_search_ic_in_title = 2132017456;
    ic_search_ic_out_title = 2132017457;
    // The loading error pairs are assigned message first, then title. Each title is one above its
    // message, as in 2132017517 and 2132017518.
    loading_error_fare_search_result_network_error_message = 2132017517;
    loading_error_fare_search_result_network_error_title = 2132017518;
    loading_error_fare_search_result_same_ic_message = 2132017519;
    loading_error_fare_search_result_same_ic_title = 2132017520;
    loading_error_history_no_data_message = 2132017521;
    loading_error_history_no_data_title = 2132017522;
    loading_error_regulation_no_data_message = 2132017524;
    loading_error_regulation_no_data_title = 2132017525;
    loading_error_retry_button = 2132017526;
    loading_error_search_result_common_message = 2132017527;
    loading_error_search_result_common_title = 2132017528;
    loading_error_traffic_bookmark_info_no_data_message = 2132017529;
    loading_error_traffic_bookmark_info_no_data_title = 2132017530;
    loading_error_traffic_map_ic_info_no_data_message = 2132017531;
    loading_error_traffic_map_ic_info_no_data_title = 2132017532;
    loading_error_traffic_map_sapa_info_no_data_message = 2132017533;
    loading_error_traffic_map_sapa_info_no_data_title = 2132017534;
    loading_error_traffic_road_info_no_data_message = 2132017535;
    loading_error_traffic_road_info_no_data_title = 2132017536;
    loading_maintenance_error_message = 2132017537;
    loading_maintenance_error_title = 2132017538;
    loading_network_error_message = 2132017539;
    loading_network_error_title = 2132017540;
    // The four notification names get 2132017787 to 2132017790 in one run.
    notification_channel_id_notice = 2132017787;
    notification_channel_name_notice = 2132017788;
    notification_group_name_in_app = 2132017789;
    notification_group_name_notice = 2132017790;
    // en, init and ja get 2132017995 to 2132017997, in the same order as their declarations.
    setting_application_language_en = 2132017995;
    setting_application_language_init = 2132017996;
    setting_application_language_ja = 2132017997;
    setting_map_map_mode_default = 2132018015;
    setting_map_map_mode_satellite = 2132018016;
    setting_map_zoom_level_no_fix = 2132018040;
    setting_power_saving_map_animation_off = 2132018041;
    setting_power_saving_map_animation_on = 2132018042;
    setting_power_saving_map_animation_on_while_charging = 2132018043;
    // The four orientation values, 2132018044 to 2132018047, close the block. No statement after
    // them changes any field.
    setting_screen_orientation_application_auto = 2132018044;
    setting_screen_orientation_device_auto = 2132018045;
    setting_screen_orientation_landscape = 2132018046;
    setting_screen_orientation_portrait = 2132018047;
  }
}
