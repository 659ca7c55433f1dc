/*
 * Holds a flat table of int identifiers as public static final fields of one class, with no
 * methods and no behaviour beyond class initialization. Most fields get their value from a
 * constant initializer on their own line. A smaller set is declared blank and receives its value
 * in the static block at the end, which runs once when the class is first initialized. Across both
 * forms the values rise with declaration order and leave gaps, and each blank field's value fits
 * into that order as if it had been written inline. Callers only read these fields, and nothing is
 * computed or changed after initialization.
 */
package app.map.res;

/**
 * Every member is static, so other code reads the identifiers through the class name, and final
 * keeps any subclass from adding to or shadowing the table.
 */
public final class ResourceIds {
    /**
     * A field with a constant initializer like this one is a compile-time constant variable. Javac
     * copies its value into every class that reads it, so a changed value reaches those readers
     * only after they are recompiled. Reading it does not trigger initialization of this class,
     * and it can serve as a switch case label or an annotation element value. Logs that print
     * decimal show large numbers: 0x7f0a0000 is 2131361792.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int CTRL = 0x7f0a0003;
    public static final int FUNCTION = 0x7f0a0004;
    public static final int META = 0x7f0a0005;
    public static final int NO_DEBUG = 0x7f0a0006;
    public static final int SHIFT = 0x7f0a0007;
    public static final int SHOW_ALL = 0x7f0a0008;
    public static final int SHOW_PATH = 0x7f0a0009;
    public static final int SHOW_PROGRESS = 0x7f0a000a;
    public static final int SYM = 0x7f0a000b;
    public static final int TOP_END = 0x7f0a000c;
    public static final int TOP_START = 0x7f0a000d;
    /**
     * The upper-case names above come first, as in a sort by character code, and the values keep
     * that order: TOP_START at 0x7f0a000d is followed directly by accelerate at 0x7f0a000e.
     */
    public static final int accelerate = 0x7f0a000e;
    /**
     * This name shares the accessibility_ prefix with the numbered entries below but sorts ahead
     * of them because 'a' comes before 'c', which is why it takes 0x7f0a000f, one below
     * accessibility_custom_action_0.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a000f;
    /**
     * The thirty-two accessibility_custom_action_ fields fill 0x7f0a0010 through 0x7f0a002f with
     * no hole. They are ordered by the text of the suffix, not its number: _1 is 0x7f0a0011, _10
     * is 0x7f0a0012, and _2 only comes at 0x7f0a001c. Code that needs the id for action n must
     * pick the field by name or from its own table, because adding n to the value of _0 gives the
     * wrong entry for most n.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0010;
    public static final int accessibility_custom_action_1 = 0x7f0a0011;
    public static final int accessibility_custom_action_10 = 0x7f0a0012;
    public static final int accessibility_custom_action_11 = 0x7f0a0013;
    public static final int accessibility_custom_action_12 = 0x7f0a0014;
    public static final int accessibility_custom_action_13 = 0x7f0a0015;
    public static final int accessibility_custom_action_14 = 0x7f0a0016;
    public static final int accessibility_custom_action_15 = 0x7f0a0017;
    public static final int accessibility_custom_action_16 = 0x7f0a0018;
    public static final int accessibility_custom_action_17 = 0x7f0a0019;
    public static final int accessibility_custom_action_18 = 0x7f0a001a;
    public static final int accessibility_custom_action_19 = 0x7f0a001b;
    /**
     * Here the suffix drops back from 19 to 2 while the value keeps rising by one, from 0x7f0a001b
     * to 0x7f0a001c, which is the split between text order and numeric order in one step.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001c;
    public static final int accessibility_custom_action_20 = 0x7f0a001d;
    public static final int accessibility_custom_action_21 = 0x7f0a001e;
    public static final int accessibility_custom_action_22 = 0x7f0a001f;
    public static final int accessibility_custom_action_23 = 0x7f0a0020;
    public static final int accessibility_custom_action_24 = 0x7f0a0021;
    public static final int accessibility_custom_action_25 = 0x7f0a0022;
    public static final int accessibility_custom_action_26 = 0x7f0a0023;
    public static final int accessibility_custom_action_27 = 0x7f0a0024;
    public static final int accessibility_custom_action_28 = 0x7f0a0025;
    public static final int accessibility_custom_action_29 = 0x7f0a0026;
    public static final int accessibility_custom_action_3 = 0x7f0a0027;
    public static final int accessibility_custom_action_30 = 0x7f0a0028;
    public static final int accessibility_custom_action_31 = 0x7f0a0029;
    public static final int accessibility_custom_action_4 = 0x7f0a002a;
    public static final int accessibility_custom_action_5 = 0x7f0a002b;
    public static final int accessibility_custom_action_6 = 0x7f0a002c;
    public static final int accessibility_custom_action_7 = 0x7f0a002d;
    public static final int accessibility_custom_action_8 = 0x7f0a002e;
    public static final int accessibility_custom_action_9 = 0x7f0a002f;
    /**
     * action0, actionDown, actionDownUp, actionUp and then action_bar follow character codes, with
     * '0' (48) before 'D' (68) and 'U' (85) before '_' (95). Their values follow the same order,
     * 0x7f0a0030 to 0x7f0a0034.
     */
    public static final int action0 = 0x7f0a0030;
    public static final int actionDown = 0x7f0a0031;
    public static final int actionDownUp = 0x7f0a0032;
    public static final int actionUp = 0x7f0a0033;
    public static final int action_bar = 0x7f0a0034;
    public static final int action_bar_activity_content = 0x7f0a0035;
    public static final int action_bar_container = 0x7f0a0036;
    public static final int action_bar_root = 0x7f0a0037;
    public static final int action_bar_spinner = 0x7f0a0038;
    public static final int action_bar_subtitle = 0x7f0a0039;
    public static final int action_bar_title = 0x7f0a003a;
    public static final int action_container = 0x7f0a003b;
    public static final int action_context_bar = 0x7f0a003c;
    public static final int action_divider = 0x7f0a003d;
    public static final int action_image = 0x7f0a003e;
    public static final int action_menu_divider = 0x7f0a003f;
    public static final int action_menu_presenter = 0x7f0a0040;
    public static final int action_mode_bar = 0x7f0a0041;
    public static final int action_mode_bar_stub = 0x7f0a0042;
    public static final int action_mode_close_button = 0x7f0a0043;
    public static final int action_text = 0x7f0a0044;
    /**
     * actions comes after action_text, at 0x7f0a0045 against 0x7f0a0044, because '_' (95) sorts
     * before 's' (115) at the first differing character.
     */
    public static final int actions = 0x7f0a0045;
    public static final int activity_chooser_view_content = 0x7f0a0046;
    public static final int add = 0x7f0a0047;
    public static final int adjust_height = 0x7f0a0048;
    public static final int adjust_width = 0x7f0a0049;
    public static final int alertTitle = 0x7f0a004a;
    public static final int aligned = 0x7f0a004b;
    /**
     * No field here holds 0x7f0a004c, the value between aligned and allStates. The sequence has
     * holes like this throughout, so the number of fields cannot be worked out from the first and
     * last values, and a neighbour's id cannot be found by adding or subtracting one.
     */
    public static final int allStates = 0x7f0a004d;
    public static final int always = 0x7f0a004e;
    public static final int androidx_compose_ui_view_composition_context = 0x7f0a0051;
    public static final int animateToEnd = 0x7f0a0053;
    public static final int animateToStart = 0x7f0a0054;
    public static final int antiClockwise = 0x7f0a0056;
    public static final int anticipate = 0x7f0a0057;
    public static final int arc = 0x7f0a0058;
    public static final int asConfigured = 0x7f0a0061;
    public static final int async = 0x7f0a0062;
    public static final int auto = 0x7f0a0063;
    public static final int autoComplete = 0x7f0a0064;
    public static final int autoCompleteToEnd = 0x7f0a0065;
    public static final int autoCompleteToStart = 0x7f0a0066;
    /**
     * balloon through balloon_wrapper take seven consecutive values, 0x7f0a0068 to 0x7f0a006e. The
     * next field, barrier, resumes at 0x7f0a0074 after a hole of five values.
     */
    public static final int balloon = 0x7f0a0068;
    public static final int balloonOverlayView = 0x7f0a0069;
    public static final int balloon_arrow = 0x7f0a006a;
    public static final int balloon_card = 0x7f0a006b;
    public static final int balloon_content = 0x7f0a006c;
    public static final int balloon_text = 0x7f0a006d;
    public static final int balloon_wrapper = 0x7f0a006e;
    public static final int barrier = 0x7f0a0074;
    public static final int baseline = 0x7f0a0075;
    public static final int beginning = 0x7f0a0077;
    public static final int bestChoice = 0x7f0a0078;
    public static final int blocking = 0x7f0a0079;
    /**
     * blur_background is a blank final with no initializer, so Java requires the static block to
     * assign it exactly once, and it gets 0x7f0a007a there. It is not a constant variable, so
     * readers fetch it from this class at run time. That read triggers class initialization, and
     * the field cannot be used as a case label or annotation value.
     */
    public static final int blur_background;
    public static final int bottom = 0x7f0a007d;
    public static final int bounce = 0x7f0a0082;
    public static final int browser_actions_header_text = 0x7f0a0086;
    public static final int browser_actions_menu_item_icon = 0x7f0a0087;
    public static final int browser_actions_menu_item_text = 0x7f0a0088;
    public static final int browser_actions_menu_items = 0x7f0a0089;
    public static final int browser_actions_menu_view = 0x7f0a008a;
    public static final int buttonPanel = 0x7f0a008c;
    public static final int callMeasure = 0x7f0a008e;
    public static final int cancel_action = 0x7f0a008f;
    public static final int cancel_button = 0x7f0a0090;
    public static final int carryVelocity = 0x7f0a0093;
    public static final int center = 0x7f0a0095;
    public static final int centerCrop = 0x7f0a0096;
    public static final int centerInside = 0x7f0a0097;
    public static final int chain = 0x7f0a009b;
    public static final int chain2 = 0x7f0a009c;
    /**
     * chart_title is also left blank and set in the static block. Its value, 0x7f0a00a0, lands
     * between chain2 at 0x7f0a009c and checkbox at 0x7f0a00a1 in numeric order.
     */
    public static final int chart_title;
    public static final int checkbox = 0x7f0a00a1;
    public static final int checked = 0x7f0a00a2;
    public static final int chronometer = 0x7f0a00a3;
    public static final int circle_center = 0x7f0a00a4;
    public static final int circular = 0x7f0a00a5;
    public static final int clear_text = 0x7f0a00a7;
    public static final int clockwise = 0x7f0a00aa;
    public static final int closest = 0x7f0a00ac;
    public static final int coil_request_manager = 0x7f0a00ad;
    public static final int collapseActionView = 0x7f0a00ae;
    public static final int compose_view_saveable_id_tag = 0x7f0a00b3;
    public static final int compress = 0x7f0a00b4;
    public static final int confirm_button = 0x7f0a00b5;
    public static final int constraint = 0x7f0a00b6;
    public static final int consume_window_insets_tag = 0x7f0a00b7;
    public static final int container = 0x7f0a00b8;
    public static final int content = 0x7f0a00b9;
    public static final int contentPanel = 0x7f0a00ba;
    public static final int contiguous = 0x7f0a00bc;
    public static final int continuousVelocity = 0x7f0a00bd;
    public static final int coordinator = 0x7f0a00be;
    public static final int copy_right = 0x7f0a00bf;
    public static final int cos = 0x7f0a00c0;
    public static final int counterclockwise = 0x7f0a00c1;
    public static final int cradle = 0x7f0a00cb;
    public static final int currentState = 0x7f0a00cc;
    public static final int current_position_fab = 0x7f0a00cd;
    public static final int custom = 0x7f0a00cf;
    public static final int customPanel = 0x7f0a00d0;
    public static final int cut = 0x7f0a00d1;
    public static final int dark = 0x7f0a00d2;
    public static final int dataBinding = 0x7f0a00d3;
    public static final int data_binding_tag = 0x7f0a00d4;
    public static final int date_picker_actions = 0x7f0a00db;
    public static final int decelerate = 0x7f0a00e4;
    public static final int decelerateAndComplete = 0x7f0a00e5;
    public static final int decor_content_parent = 0x7f0a00e8;
    public static final int default_activity_button = 0x7f0a00e9;
    /**
     * default_layout and the six default_layout_ fields after it take 0x7f0a00ea through
     * 0x7f0a00f0 consecutively. Each child carries the prefix and its own value, so an entry of
     * the same kind under flood_layout, frozen_road_layout or rain_fall_layout has a different id,
     * and a lookup by id tells them apart.
     */
    public static final int default_layout = 0x7f0a00ea;
    public static final int default_layout_current_position_fab = 0x7f0a00eb;
    public static final int default_layout_live_camera_change_fab = 0x7f0a00ec;
    public static final int default_layout_map_compass_view = 0x7f0a00ed;
    public static final int default_layout_orbis_change_fab = 0x7f0a00ee;
    public static final int default_layout_vics_time_view = 0x7f0a00ef;
    public static final int default_layout_zoom_controller_view = 0x7f0a00f0;
    public static final int deltaRelative = 0x7f0a00f2;
    public static final int design_bottom_sheet = 0x7f0a00f5;
    public static final int design_menu_item_action_area = 0x7f0a00f6;
    public static final int design_menu_item_action_area_stub = 0x7f0a00f7;
    public static final int design_menu_item_text = 0x7f0a00f8;
    public static final int design_navigation_view = 0x7f0a00f9;
    public static final int dialog_button = 0x7f0a00fb;
    /**
     * Of the three dialog_event_detail_image_ fields, the close button and view pager are blank
     * finals set to 0x7f0a00fc and 0x7f0a00fe. The page_counter between them keeps its inline
     * 0x7f0a00fd, so mixing the two forms leaves the numeric order intact.
     */
    public static final int dialog_event_detail_image_close_button;
    public static final int dialog_event_detail_image_page_counter = 0x7f0a00fd;
    public static final int dialog_event_detail_image_view_pager;
    public static final int disableHome = 0x7f0a0114;
    public static final int disjoint = 0x7f0a0119;
    /**
     * divider_type receives 0x7f0a0121 in the static block. Its neighbours, disjoint at 0x7f0a0119
     * and dragAnticlockwise at 0x7f0a0123, show that the order holds across the gap on either
     * side.
     */
    public static final int divider_type;
    public static final int dragAnticlockwise = 0x7f0a0123;
    public static final int dragClockwise = 0x7f0a0124;
    public static final int dragDown = 0x7f0a0125;
    public static final int dragEnd = 0x7f0a0126;
    public static final int dragLeft = 0x7f0a0127;
    public static final int dragRight = 0x7f0a0128;
    public static final int dragStart = 0x7f0a0129;
    public static final int dragUp = 0x7f0a012a;
    public static final int dropdown_menu = 0x7f0a012e;
    public static final int dynamic = 0x7f0a012f;
    public static final int easeIn = 0x7f0a0130;
    public static final int easeInOut = 0x7f0a0131;
    public static final int easeOut = 0x7f0a0132;
    public static final int east = 0x7f0a0133;
    public static final int edge = 0x7f0a0134;
    public static final int edit_query = 0x7f0a0135;
    public static final int edit_text_id = 0x7f0a0136;
    public static final int elastic = 0x7f0a0137;
    public static final int embed = 0x7f0a0138;
    public static final int end = 0x7f0a013a;
    public static final int endToStart = 0x7f0a013f;
    public static final int end_padder = 0x7f0a0141;
    /**
     * event_bottom_sheet_close_button is inline at 0x7f0a0149. The five fields after it are set in
     * the static block to 0x7f0a014a through 0x7f0a014e, and the run goes on inline with
     * event_congestion_chart at 0x7f0a014f, giving seven consecutive values split across the two
     * places.
     */
    public static final int event_bottom_sheet_close_button = 0x7f0a0149;
    public static final int event_bottom_sheet_scroll_view;
    public static final int event_bottom_sheet_thumb;
    public static final int event_bottom_sheet_thumb_shadow;
    public static final int event_chart_prediction_useage_guide;
    public static final int event_chart_usual_useage_guide;
    public static final int event_congestion_chart = 0x7f0a014f;
    public static final int event_content = 0x7f0a0151;
    public static final int event_detail_header_motion_layout = 0x7f0a0152;
    public static final int event_detail_list = 0x7f0a0153;
    /**
     * The value order follows the names, so event_detail_motion_end gets 0x7f0a0154 and
     * event_detail_motion_start gets the higher 0x7f0a0155. Comparing these two ids says nothing
     * about which one comes first in any sequence.
     */
    public static final int event_detail_motion_end;
    public static final int event_detail_motion_start;
    public static final int event_image = 0x7f0a0156;
    public static final int event_main_image = 0x7f0a0157;
    public static final int event_spot_congestion_graph_line;
    public static final int event_spot_congestion_graph_message;
    public static final int event_title = 0x7f0a015a;
    public static final int expand_activities_button = 0x7f0a0171;
    public static final int expanded_menu = 0x7f0a0173;
    public static final int fade = 0x7f0a0178;
    public static final int fill = 0x7f0a0192;
    public static final int filled = 0x7f0a0195;
    /**
     * The six _chip fields are fire_work_chip, flood_chip, frozen_road_chip, rain_fall_chip,
     * snow_depth_chip and typhoon_chip. Each is a blank final set in the static block, and each
     * one's value is one less than the field declared right after it. For example, fire_work_chip
     * is 0x7f0a0196 and fire_work_layout is 0x7f0a0197.
     */
    public static final int fire_work_chip;
    public static final int fire_work_layout = 0x7f0a0197;
    public static final int fitCenter = 0x7f0a019b;
    public static final int fitEnd = 0x7f0a019c;
    public static final int fitStart = 0x7f0a019d;
    public static final int fitXY = 0x7f0a019f;
    public static final int fixed = 0x7f0a01a0;
    public static final int flip = 0x7f0a01a5;
    public static final int floating = 0x7f0a01a6;
    public static final int flood_chip;
    public static final int flood_layout = 0x7f0a01a8;
    /**
     * The flood_layout_ children run from 0x7f0a01a9 to 0x7f0a01ad. They cover the current
     * position, live camera, compass, orbis and zoom controller entries, and this set has no
     * vics_time_view member, unlike the default_layout_ set.
     */
    public static final int flood_layout_current_position_fab = 0x7f0a01a9;
    public static final int flood_layout_live_camera_change_fab = 0x7f0a01aa;
    public static final int flood_layout_map_compass_view = 0x7f0a01ab;
    public static final int flood_layout_orbis_change_fab = 0x7f0a01ac;
    public static final int flood_layout_zoom_controller_view = 0x7f0a01ad;
    public static final int forever = 0x7f0a01ae;
    public static final int fragment_container_view_tag = 0x7f0a01b1;
    public static final int frost = 0x7f0a01ce;
    public static final int frozen_road_chip;
    public static final int frozen_road_layout = 0x7f0a01d0;
    /**
     * The seven frozen_road_layout_ children take 0x7f0a01d1 to 0x7f0a01d7, including a
     * frozen_road_map_bottom_area entry that the default set has no counterpart for. The seek bar,
     * slider scales and time text that follow take 0x7f0a01d8 to 0x7f0a01da, and the slider scales
     * field in the middle is a blank final.
     */
    public static final int frozen_road_layout_current_position_fab = 0x7f0a01d1;
    public static final int frozen_road_layout_frozen_road_map_bottom_area = 0x7f0a01d2;
    public static final int frozen_road_layout_live_camera_change_fab = 0x7f0a01d3;
    public static final int frozen_road_layout_map_compass_view = 0x7f0a01d4;
    public static final int frozen_road_layout_orbis_change_fab = 0x7f0a01d5;
    public static final int frozen_road_layout_vics_time_view = 0x7f0a01d6;
    public static final int frozen_road_layout_zoom_controller_view = 0x7f0a01d7;
    public static final int frozen_road_seek_bar = 0x7f0a01d8;
    public static final int frozen_road_time_slider_scales;
    public static final int frozen_road_time_text = 0x7f0a01da;
    public static final int fullscreen_header = 0x7f0a01db;
    public static final int ghost_view = 0x7f0a01e9;
    public static final int ghost_view_holder = 0x7f0a01ea;
    public static final int glide_custom_view_target_tag = 0x7f0a01eb;
    public static final int gone = 0x7f0a01ec;
    public static final int group_divider = 0x7f0a01f1;
    public static final int header_title = 0x7f0a01fb;
    public static final int hide_graphics_layer_in_inspector_tag = 0x7f0a01fc;
    public static final int hide_ime_id = 0x7f0a01fd;
    public static final int hide_in_inspector_tag = 0x7f0a01fe;
    public static final int home = 0x7f0a020c;
    public static final int homeAsUp = 0x7f0a020d;
    public static final int honorRequest = 0x7f0a020e;
    public static final int horizontal = 0x7f0a020f;
    public static final int horizontal_only = 0x7f0a0210;
    public static final int icon = 0x7f0a0226;
    public static final int icon_group = 0x7f0a0228;
    public static final int icon_only = 0x7f0a0229;
    public static final int ifRoom = 0x7f0a022a;
    public static final int ignore = 0x7f0a022b;
    public static final int ignoreRequest = 0x7f0a022c;
    public static final int image = 0x7f0a022d;
    public static final int immediateStop = 0x7f0a0234;
    public static final int included = 0x7f0a0239;
    public static final int indeterminate = 0x7f0a023a;
    public static final int info = 0x7f0a023b;
    public static final int inspection_slot_table_set = 0x7f0a023c;
    public static final int invisible = 0x7f0a0243;
    public static final int inward = 0x7f0a0244;
    public static final int italic = 0x7f0a0246;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0247;
    public static final int jumpToEnd = 0x7f0a0248;
    public static final int jumpToStart = 0x7f0a0249;
    public static final int labeled = 0x7f0a0250;
    public static final int layout = 0x7f0a0253;
    public static final int left = 0x7f0a0258;
    public static final int leftToRight = 0x7f0a0259;
    public static final int legacy = 0x7f0a025a;
    public static final int light = 0x7f0a025f;
    public static final int line1 = 0x7f0a0260;
    /**
     * line1 and line3 sit on adjacent values, 0x7f0a0260 and 0x7f0a0261. The digits in the names
     * do not reserve a value for a line2.
     */
    public static final int line3 = 0x7f0a0261;
    public static final int linear = 0x7f0a0262;
    public static final int listMode = 0x7f0a0263;
    public static final int list_item = 0x7f0a0264;
    public static final int m3_side_sheet = 0x7f0a027c;
    public static final int map_compass_base = 0x7f0a027d;
    public static final int map_compass_view = 0x7f0a027e;
    public static final int marquee = 0x7f0a0280;
    public static final int masked = 0x7f0a0281;
    public static final int match_constraint = 0x7f0a0282;
    public static final int match_parent = 0x7f0a0283;
    public static final int material_clock_display = 0x7f0a0284;
    public static final int material_clock_display_and_toggle = 0x7f0a0285;
    public static final int material_clock_face = 0x7f0a0286;
    public static final int material_clock_hand = 0x7f0a0287;
    public static final int material_clock_level = 0x7f0a0288;
    public static final int material_clock_period_am_button = 0x7f0a0289;
    public static final int material_clock_period_pm_button = 0x7f0a028a;
    public static final int material_clock_period_toggle = 0x7f0a028b;
    public static final int material_hour_text_input = 0x7f0a028c;
    public static final int material_hour_tv = 0x7f0a028d;
    public static final int material_label = 0x7f0a028e;
    public static final int material_minute_text_input = 0x7f0a028f;
    public static final int material_minute_tv = 0x7f0a0290;
    public static final int material_textinput_timepicker = 0x7f0a0291;
    public static final int material_timepicker_cancel_button = 0x7f0a0292;
    public static final int material_timepicker_container = 0x7f0a0293;
    public static final int material_timepicker_mode_button = 0x7f0a0294;
    public static final int material_timepicker_ok_button = 0x7f0a0295;
    public static final int material_timepicker_view = 0x7f0a0296;
    public static final int material_value_index = 0x7f0a0297;
    public static final int matrix = 0x7f0a0298;
    /**
     * The sixteen md_ fields fill 0x7f0a0299 to 0x7f0a02a8 with no hole, so within this run each
     * field's value is the previous one plus one. Inserting a new md_ entry here would need a
     * value outside the run or a shift of every later value.
     */
    public static final int md_buttonDefaultNegative = 0x7f0a0299;
    public static final int md_buttonDefaultNeutral = 0x7f0a029a;
    public static final int md_buttonDefaultPositive = 0x7f0a029b;
    public static final int md_content = 0x7f0a029c;
    public static final int md_contentListViewFrame = 0x7f0a029d;
    public static final int md_contentRecyclerView = 0x7f0a029e;
    public static final int md_contentScrollView = 0x7f0a029f;
    public static final int md_control = 0x7f0a02a0;
    public static final int md_customViewFrame = 0x7f0a02a1;
    public static final int md_icon = 0x7f0a02a2;
    public static final int md_label = 0x7f0a02a3;
    public static final int md_minMax = 0x7f0a02a4;
    public static final int md_promptCheckbox = 0x7f0a02a5;
    public static final int md_root = 0x7f0a02a6;
    public static final int md_title = 0x7f0a02a7;
    public static final int md_titleFrame = 0x7f0a02a8;
    public static final int media_actions = 0x7f0a02a9;
    public static final int message = 0x7f0a02ad;
    public static final int middle = 0x7f0a02b0;
    public static final int mini = 0x7f0a02b1;
    public static final int month_grid = 0x7f0a02bf;
    public static final int month_navigation_bar = 0x7f0a02c0;
    public static final int month_navigation_fragment_toggle = 0x7f0a02c1;
    public static final int month_navigation_next = 0x7f0a02c2;
    public static final int month_navigation_previous = 0x7f0a02c3;
    public static final int month_title = 0x7f0a02c5;
    public static final int motion_base = 0x7f0a02c6;
    /**
     * The twenty-three mtrl_ fields likewise form one unbroken run, 0x7f0a02c7 to 0x7f0a02dd,
     * right after motion_base at 0x7f0a02c6.
     */
    public static final int mtrl_anchor_parent = 0x7f0a02c7;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a02c8;
    public static final int mtrl_calendar_days_of_week = 0x7f0a02c9;
    public static final int mtrl_calendar_frame = 0x7f0a02ca;
    public static final int mtrl_calendar_main_pane = 0x7f0a02cb;
    public static final int mtrl_calendar_months = 0x7f0a02cc;
    public static final int mtrl_calendar_selection_frame = 0x7f0a02cd;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a02ce;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a02cf;
    public static final int mtrl_card_checked_layer_id = 0x7f0a02d0;
    public static final int mtrl_child_content_container = 0x7f0a02d1;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a02d2;
    public static final int mtrl_motion_snapshot_view = 0x7f0a02d3;
    public static final int mtrl_picker_fullscreen = 0x7f0a02d4;
    public static final int mtrl_picker_header = 0x7f0a02d5;
    public static final int mtrl_picker_header_selection_text = 0x7f0a02d6;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a02d7;
    public static final int mtrl_picker_header_toggle = 0x7f0a02d8;
    public static final int mtrl_picker_text_input_date = 0x7f0a02d9;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a02da;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a02db;
    public static final int mtrl_picker_title_text = 0x7f0a02dc;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a02dd;
    public static final int multiply = 0x7f0a02df;
    public static final int nav_controller_view_tag = 0x7f0a02e1;
    public static final int nav_host_fragment_container = 0x7f0a02e2;
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a02e4;
    public static final int navigation_bar_item_icon_container = 0x7f0a02e5;
    public static final int navigation_bar_item_icon_view = 0x7f0a02e6;
    public static final int navigation_bar_item_labels_group = 0x7f0a02e7;
    public static final int navigation_bar_item_large_label_view = 0x7f0a02e8;
    public static final int navigation_bar_item_small_label_view = 0x7f0a02e9;
    public static final int navigation_header_container = 0x7f0a02ea;
    /**
     * soldavio_container (0x7f0a02eb) is a blank final placed after navigation_header_container
     * (0x7f0a02ea) by name order.
     */
    public static final int soldavio_container;
    /**
     * needle resumes the inline entries at 0x7f0a02ed. No field holds 0x7f0a02ec, between it and
     * soldavio_container.
     */
    public static final int needle = 0x7f0a02ed;
    public static final int never = 0x7f0a02ef;
    public static final int neverCompleteToEnd = 0x7f0a02f0;
    public static final int neverCompleteToStart = 0x7f0a02f1;
    public static final int noState = 0x7f0a02f5;
    public static final int none = 0x7f0a02f7;
    public static final int normal = 0x7f0a02f8;
    public static final int north = 0x7f0a02fb;
    public static final int notification_background = 0x7f0a02fc;
    public static final int notification_main_column = 0x7f0a02fd;
    public static final int notification_main_column_container = 0x7f0a02fe;
    public static final int off = 0x7f0a0306;
    public static final int on = 0x7f0a0308;
    public static final int onAttachStateChangeListener = 0x7f0a0309;
    public static final int onDateChanged = 0x7f0a030a;
    public static final int outline = 0x7f0a0310;
    public static final int outward = 0x7f0a0312;
    public static final int overshoot = 0x7f0a0313;
    public static final int packed = 0x7f0a0314;
    public static final int parallax = 0x7f0a0315;
    public static final int parent = 0x7f0a0316;
    public static final int parentPanel = 0x7f0a0317;
    public static final int parentRelative = 0x7f0a0318;
    public static final int parent_matrix = 0x7f0a0319;
    public static final int password_toggle = 0x7f0a031b;
    public static final int path = 0x7f0a031c;
    public static final int pathRelative = 0x7f0a031d;
    public static final int percent = 0x7f0a031f;
    public static final int pin = 0x7f0a0320;
    public static final int position = 0x7f0a0322;
    public static final int postLayout = 0x7f0a0325;
    public static final int pressed = 0x7f0a0326;
    public static final int progress = 0x7f0a032a;
    public static final int progress_circular = 0x7f0a032b;
    public static final int progress_horizontal = 0x7f0a032c;
    public static final int progress_message = 0x7f0a032d;
    public static final int radio = 0x7f0a032e;
    public static final int rain_fall_chip;
    /**
     * The rain_fall_layout_ children take 0x7f0a0331 through 0x7f0a0337 and include a
     * rain_fall_map_bottom_area entry, parallel to the frozen_road set. rainfall_seek_bar, whose
     * name has no underscore after "rain", follows at 0x7f0a0338, so a search for the rain_fall_
     * prefix does not find it.
     */
    public static final int rain_fall_layout = 0x7f0a0330;
    public static final int rain_fall_layout_current_position_fab = 0x7f0a0331;
    public static final int rain_fall_layout_live_camera_change_fab = 0x7f0a0332;
    public static final int rain_fall_layout_map_compass_view = 0x7f0a0333;
    public static final int rain_fall_layout_orbis_change_fab = 0x7f0a0334;
    public static final int rain_fall_layout_rain_fall_map_bottom_area = 0x7f0a0335;
    public static final int rain_fall_layout_vics_time_view = 0x7f0a0336;
    public static final int rain_fall_layout_zoom_controller_view = 0x7f0a0337;
    public static final int rainfall_seek_bar = 0x7f0a0338;
    public static final int rectangles = 0x7f0a033a;
    public static final int report_drawn = 0x7f0a0340;
    public static final int reverseSawtooth = 0x7f0a0344;
    public static final int right = 0x7f0a0345;
    public static final int rightToLeft = 0x7f0a0346;
    public static final int right_icon = 0x7f0a0347;
    public static final int right_side = 0x7f0a0348;
    public static final int rounded = 0x7f0a034c;
    public static final int row_index_key = 0x7f0a0359;
    public static final int save_non_transition_alpha = 0x7f0a036c;
    public static final int save_overlay_view = 0x7f0a036d;
    public static final int sawtooth = 0x7f0a036e;
    public static final int scale = 0x7f0a036f;
    /**
     * scale_current, scale_label and eight scale_*_hours_later fields are blank finals set to
     * 0x7f0a0370 through 0x7f0a0379. Their values follow the spelling of the names, not the hours:
     * scale_eighteen_hours_later is 0x7f0a0371 and scale_three_hours_later is 0x7f0a0376. Sorting
     * these ids therefore does not give a time order, and code that steps through them by hour
     * needs its own ordered list.
     */
    public static final int scale_current;
    public static final int scale_eighteen_hours_later;
    public static final int scale_fifteen_hours_later;
    public static final int scale_label;
    public static final int scale_nine_hours_later;
    public static final int scale_six_hours_later;
    public static final int scale_three_hours_later;
    public static final int scale_twelve_hours_later;
    public static final int scale_twenty_four_hours_later;
    public static final int scale_twenty_one_hours_later;
    public static final int screen = 0x7f0a037a;
    public static final int scrollIndicatorDown = 0x7f0a037c;
    public static final int scrollIndicatorUp = 0x7f0a037d;
    public static final int scrollView = 0x7f0a037e;
    public static final int scrollable = 0x7f0a037f;
    public static final int search_badge = 0x7f0a0381;
    public static final int search_bar = 0x7f0a0382;
    public static final int search_bar_text_view = 0x7f0a0383;
    public static final int search_button = 0x7f0a0384;
    public static final int search_close_btn = 0x7f0a0385;
    public static final int search_edit_frame = 0x7f0a0386;
    public static final int search_go_btn = 0x7f0a0387;
    public static final int search_mag_icon = 0x7f0a0388;
    public static final int search_plate = 0x7f0a0389;
    public static final int search_src_text = 0x7f0a038a;
    public static final int search_view_background = 0x7f0a038e;
    public static final int search_view_clear_button = 0x7f0a038f;
    public static final int search_view_content_container = 0x7f0a0390;
    public static final int search_view_divider = 0x7f0a0391;
    public static final int search_view_dummy_toolbar = 0x7f0a0392;
    public static final int search_view_edit_text = 0x7f0a0393;
    public static final int search_view_header_container = 0x7f0a0394;
    public static final int search_view_root = 0x7f0a0395;
    public static final int search_view_scrim = 0x7f0a0396;
    public static final int search_view_search_prefix = 0x7f0a0397;
    public static final int search_view_status_bar_spacer = 0x7f0a0398;
    public static final int search_view_toolbar = 0x7f0a0399;
    public static final int search_view_toolbar_container = 0x7f0a039a;
    public static final int search_voice_btn = 0x7f0a039b;
    public static final int select_dialog_listview = 0x7f0a03a2;
    public static final int selected = 0x7f0a03a3;
    public static final int selection_type = 0x7f0a03a5;
    public static final int sharedValueSet = 0x7f0a03a9;
    public static final int sharedValueUnset = 0x7f0a03aa;
    public static final int shortcut = 0x7f0a03ab;
    public static final int showCustom = 0x7f0a03ac;
    public static final int showHome = 0x7f0a03ad;
    public static final int showTitle = 0x7f0a03ae;
    public static final int sin = 0x7f0a03b0;
    public static final int skipped = 0x7f0a03b5;
    public static final int slide = 0x7f0a03b6;
    public static final int sliding_pane_detail_container = 0x7f0a03b7;
    public static final int sliding_pane_layout = 0x7f0a03b8;
    public static final int snackbar_action = 0x7f0a03ba;
    public static final int snackbar_text = 0x7f0a03bb;
    public static final int snow_depth_bottom_menu_layout = 0x7f0a03be;
    public static final int snow_depth_chip;
    /**
     * The snow_depth_ children mostly lack the _layout_ infix that the default, flood, frozen_road
     * and rain_fall children use. The compass view here is snow_depth_map_compass_view, and only
     * the vics_time_view child carries snow_depth_layout_. A name built by joining a prefix,
     * "_layout_" and a suffix would not match these fields.
     */
    public static final int snow_depth_current_position_fab = 0x7f0a03c0;
    public static final int snow_depth_layout = 0x7f0a03c1;
    public static final int snow_depth_layout_vics_time_view = 0x7f0a03c2;
    public static final int snow_depth_live_camera_change_fab = 0x7f0a03c3;
    public static final int snow_depth_map_compass_view = 0x7f0a03c4;
    public static final int snow_depth_orbis_change_fab = 0x7f0a03c5;
    public static final int snow_depth_zoom_controller_view = 0x7f0a03c6;
    public static final int south = 0x7f0a03c7;
    /**
     * space receives 0x7f0a03c8 in the static block, between south at 0x7f0a03c7 and spacer at
     * 0x7f0a03cc. vics_space further down is a separate blank final with 0x7f0a04c7.
     */
    public static final int space;
    public static final int spacer = 0x7f0a03cc;
    public static final int special_effects_controller_view_tag = 0x7f0a03cd;
    public static final int spline = 0x7f0a03d1;
    public static final int split_action_bar = 0x7f0a03d2;
    public static final int spread = 0x7f0a03d5;
    public static final int spread_inside = 0x7f0a03d6;
    public static final int spring = 0x7f0a03d7;
    public static final int square = 0x7f0a03d8;
    public static final int src_atop = 0x7f0a03d9;
    public static final int src_in = 0x7f0a03da;
    public static final int src_over = 0x7f0a03db;
    public static final int standard = 0x7f0a03dc;
    public static final int start = 0x7f0a03dd;
    public static final int startHorizontal = 0x7f0a03de;
    public static final int startToEnd = 0x7f0a03df;
    public static final int startVertical = 0x7f0a03e0;
    public static final int staticLayout = 0x7f0a03e3;
    public static final int staticPostLayout = 0x7f0a03e4;
    public static final int status_bar_latest_event_content = 0x7f0a03e5;
    public static final int stop = 0x7f0a03e6;
    public static final int stretch = 0x7f0a03e7;
    public static final int submenuarrow = 0x7f0a03e9;
    public static final int submit_area = 0x7f0a03ea;
    public static final int tabMode = 0x7f0a03ed;
    /**
     * The tag_ fields are not one unbroken run: tag_accessibility_pane_title at 0x7f0a03f1 is
     * followed by tag_on_apply_window_listener at 0x7f0a03f4.
     */
    public static final int tag_accessibility_actions = 0x7f0a03ee;
    public static final int tag_accessibility_clickable_spans = 0x7f0a03ef;
    public static final int tag_accessibility_heading = 0x7f0a03f0;
    public static final int tag_accessibility_pane_title = 0x7f0a03f1;
    public static final int tag_on_apply_window_listener = 0x7f0a03f4;
    public static final int tag_on_receive_content_listener = 0x7f0a03f5;
    public static final int tag_on_receive_content_mime_types = 0x7f0a03f6;
    public static final int tag_screen_reader_focusable = 0x7f0a03f7;
    public static final int tag_state_description = 0x7f0a03f8;
    public static final int tag_transition_group = 0x7f0a03f9;
    public static final int tag_unhandled_key_event_manager = 0x7f0a03fa;
    public static final int tag_unhandled_key_listeners = 0x7f0a03fb;
    public static final int tag_window_insets_animation_callback = 0x7f0a03fc;
    public static final int text = 0x7f0a03fd;
    public static final int text2 = 0x7f0a03fe;
    public static final int textSpacerNoButtons = 0x7f0a0400;
    public static final int textSpacerNoTitle = 0x7f0a0401;
    public static final int textWatcher = 0x7f0a0404;
    public static final int text_input_end_icon = 0x7f0a0406;
    public static final int text_input_error_icon = 0x7f0a0407;
    public static final int text_input_start_icon = 0x7f0a0408;
    public static final int textinput_counter = 0x7f0a040b;
    public static final int textinput_error = 0x7f0a040c;
    public static final int textinput_helper_text = 0x7f0a040d;
    public static final int textinput_placeholder = 0x7f0a040e;
    public static final int textinput_prefix_text = 0x7f0a040f;
    public static final int textinput_suffix_text = 0x7f0a0410;
    public static final int time = 0x7f0a0414;
    public static final int title = 0x7f0a0421;
    public static final int titleDividerNoCustom = 0x7f0a0422;
    public static final int title_label = 0x7f0a0423;
    public static final int title_template = 0x7f0a0424;
    /**
     * toast_anchor is set to 0x7f0a043f in the static block. That value lies inside the wide gap
     * between title_template at 0x7f0a0424 and top at 0x7f0a0443.
     */
    public static final int toast_anchor;
    public static final int top = 0x7f0a0443;
    public static final int topPanel = 0x7f0a0444;
    public static final int touch_outside = 0x7f0a0446;
    public static final int tracking_map_adview = 0x7f0a0447;
    public static final int tracking_map_event_detail_bottom_sheet = 0x7f0a0448;
    /**
     * In the tracking_map_event_detail_ run, the description item value and the summary item
     * guideline are blank finals, 0x7f0a0449 and 0x7f0a044c. They sit between inline entries, and
     * each keeps its slot in the value order from 0x7f0a0448 to 0x7f0a044e.
     */
    public static final int tracking_map_event_detail_description_item_value;
    public static final int tracking_map_event_detail_image_list = 0x7f0a044a;
    public static final int tracking_map_event_detail_section_title = 0x7f0a044b;
    public static final int tracking_map_event_detail_summary_item_guideline;
    public static final int tracking_map_event_detail_summary_item_title = 0x7f0a044d;
    public static final int tracking_map_event_detail_summary_item_value = 0x7f0a044e;
    public static final int tracking_map_typhoon_detail_bottom_sheet = 0x7f0a044f;
    /**
     * transition_current_scene jumps to 0x7f0a04a3 from the 0x7f0a044f just above, a step of 84,
     * and no field holds any value in between.
     */
    public static final int transition_current_scene = 0x7f0a04a3;
    public static final int transition_layout_save = 0x7f0a04a4;
    public static final int transition_position = 0x7f0a04a5;
    public static final int transition_scene_layoutid_cache = 0x7f0a04a6;
    public static final int transition_transform = 0x7f0a04a7;
    public static final int triangle = 0x7f0a04a8;
    /**
     * The typhoon_ fields span 0x7f0a04a9 to 0x7f0a04b9. Four of them, the chip, summary area,
     * viewpager and info divider, are set in the static block, so a search for a typhoon id by its
     * literal value must also look there.
     */
    public static final int typhoon_chip;
    public static final int typhoon_detail_loading_view = 0x7f0a04aa;
    public static final int typhoon_detail_summary_area;
    public static final int typhoon_detail_tab = 0x7f0a04ac;
    public static final int typhoon_detail_viewpager;
    public static final int typhoon_image = 0x7f0a04ae;
    public static final int typhoon_info_comment = 0x7f0a04af;
    public static final int typhoon_info_divider;
    public static final int typhoon_info_max_wind_speed = 0x7f0a04b1;
    public static final int typhoon_info_peak_wind_speed = 0x7f0a04b2;
    public static final int typhoon_info_pressure = 0x7f0a04b3;
    public static final int typhoon_info_size_and_intensity = 0x7f0a04b4;
    public static final int typhoon_info_speed = 0x7f0a04b5;
    public static final int typhoon_info_sub_title = 0x7f0a04b6;
    public static final int typhoon_info_time = 0x7f0a04b7;
    public static final int typhoon_info_title = 0x7f0a04b8;
    public static final int typhoon_layout = 0x7f0a04b9;
    public static final int unchecked = 0x7f0a04ba;
    public static final int uniform = 0x7f0a04bb;
    public static final int unit = 0x7f0a04bc;
    public static final int unlabeled = 0x7f0a04bd;
    public static final int up = 0x7f0a04be;
    public static final int useLogo = 0x7f0a04c1;
    public static final int value = 0x7f0a04c2;
    public static final int vertical_only = 0x7f0a04c5;
    /**
     * vics_space at 0x7f0a04c7 is one below vics_time, and vics_time, vics_time_bg and
     * vics_time_view then follow consecutively up to 0x7f0a04ca.
     */
    public static final int vics_space;
    public static final int vics_time = 0x7f0a04c8;
    public static final int vics_time_bg = 0x7f0a04c9;
    public static final int vics_time_view = 0x7f0a04ca;
    public static final int view_offset_helper = 0x7f0a04cb;
    public static final int view_transition = 0x7f0a04cc;
    public static final int view_tree_lifecycle_owner = 0x7f0a04cd;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a04ce;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a04cf;
    public static final int view_tree_view_model_store_owner = 0x7f0a04d0;
    public static final int visible = 0x7f0a04d1;
    public static final int visible_removing_fragment_view_tag = 0x7f0a04d2;
    public static final int weather_chips = 0x7f0a04d3;
    /**
     * weather_chips is inline at 0x7f0a04d3, and weather_chips_area is a blank final at
     * 0x7f0a04d4. After them, west jumps to 0x7f0a04e7.
     */
    public static final int weather_chips_area;
    public static final int west = 0x7f0a04e7;
    public static final int wide = 0x7f0a04e8;
    /**
     * widget_frozen_road_guide and widget_rainfall_guide are blank finals at 0x7f0a04ec and
     * 0x7f0a04f0. Each is one below the seekbar_box field declared right after it, 0x7f0a04ed and
     * 0x7f0a04f1.
     */
    public static final int widget_frozen_road_guide;
    public static final int widget_frozen_road_seekbar_box = 0x7f0a04ed;
    public static final int widget_rainfall_guide;
    public static final int widget_rainfall_seekbar_box = 0x7f0a04f1;
    public static final int withText = 0x7f0a04f2;
    public static final int with_icon = 0x7f0a04f3;
    public static final int withinBounds = 0x7f0a04f4;
    public static final int wrap = 0x7f0a04f5;
    public static final int wrap_content = 0x7f0a04f6;
    public static final int wrap_content_constrained = 0x7f0a04f7;
    public static final int wrapped_composition_tag = 0x7f0a04f9;
    public static final int x_left = 0x7f0a04fa;
    public static final int x_right = 0x7f0a04fb;
    /**
     * zoom_controller and its four followers take the last five values, 0x7f0a04fe through
     * 0x7f0a0502. 0x7f0a0502 is 2131363074 in decimal and the highest value in the class.
     */
    public static final int zoom_controller = 0x7f0a04fe;
    public static final int zoom_controller_minus = 0x7f0a04ff;
    public static final int zoom_controller_plus = 0x7f0a0500;
    public static final int zoom_controller_scale = 0x7f0a0501;
    public static final int zoom_controller_view = 0x7f0a0502;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment stores a literal and none reads another field, so the order of these
        // lines does not change any value. Java does require every blank final declared above to
        // be assigned here exactly once, and a missed or repeated assignment stops the class from
        // compiling. Adding a new blank field therefore means adding its line here too.
        blur_background = 0x7f0a007a;
        chart_title = 0x7f0a00a0;
        dialog_event_detail_image_close_button = 0x7f0a00fc;
        dialog_event_detail_image_view_pager = 0x7f0a00fe;
        divider_type = 0x7f0a0121;
        event_bottom_sheet_scroll_view = 0x7f0a014a;
        event_bottom_sheet_thumb = 0x7f0a014b;
        event_bottom_sheet_thumb_shadow = 0x7f0a014c;
        event_chart_prediction_useage_guide = 0x7f0a014d;
        event_chart_usual_useage_guide = 0x7f0a014e;
        event_detail_motion_end = 0x7f0a0154;
        event_detail_motion_start = 0x7f0a0155;
        event_spot_congestion_graph_line = 0x7f0a0158;
        event_spot_congestion_graph_message = 0x7f0a0159;
        fire_work_chip = 0x7f0a0196;
        flood_chip = 0x7f0a01a7;
        frozen_road_chip = 0x7f0a01cf;
        frozen_road_time_slider_scales = 0x7f0a01d9;
        // The assignments are listed by rising value, not by name, so soldavio_container's
        // 0x7f0a02eb falls between frozen_road_time_slider_scales at 0x7f0a01d9 and rain_fall_chip
        // at 0x7f0a032f.
        soldavio_container = 0x7f0a02eb;
        rain_fall_chip = 0x7f0a032f;
        // These ten scale_ lines run 0x7f0a0370 to 0x7f0a0379 with no gap, so the scale_ blank
        // finals form one unbroken run of values.
        scale_current = 0x7f0a0370;
        scale_eighteen_hours_later = 0x7f0a0371;
        scale_fifteen_hours_later = 0x7f0a0372;
        scale_label = 0x7f0a0373;
        scale_nine_hours_later = 0x7f0a0374;
        scale_six_hours_later = 0x7f0a0375;
        scale_three_hours_later = 0x7f0a0376;
        scale_twelve_hours_later = 0x7f0a0377;
        scale_twenty_four_hours_later = 0x7f0a0378;
        scale_twenty_one_hours_later = 0x7f0a0379;
        snow_depth_chip = 0x7f0a03bf;
        space = 0x7f0a03c8;
        toast_anchor = 0x7f0a043f;
        tracking_map_event_detail_description_item_value = 0x7f0a0449;
        tracking_map_event_detail_summary_item_guideline = 0x7f0a044c;
        typhoon_chip = 0x7f0a04a9;
        typhoon_detail_summary_area = 0x7f0a04ab;
        typhoon_detail_viewpager = 0x7f0a04ad;
        typhoon_info_divider = 0x7f0a04b0;
        vics_space = 0x7f0a04c7;
        weather_chips_area = 0x7f0a04d4;
        widget_frozen_road_guide = 0x7f0a04ec;
        // widget_rainfall_guide is the last assignment and, at 0x7f0a04f0, the highest value set
        // in this block. It stays below the inline zoom_controller_view at 0x7f0a0502.
        widget_rainfall_guide = 0x7f0a04f0;
    }
}
