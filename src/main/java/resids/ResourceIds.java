/*
 * Table of int resource id constants, one per name, covering accessibility, action bar, search,
 * notification, tag and layout names. Names are listed in character-code order, so
 * accessibility_custom_action_10 comes before accessibility_custom_action_2, and the values rise
 * with the names, skipping numbers in places. Every value except data_binding_tag is a
 * compile-time constant, which javac copies into the code that reads it. data_binding_tag alone is
 * set in the static block.
 */
package resids;

public final class ResourceIds {
    /**
     * All values stay below Integer.MAX_VALUE (2147483647), so each fits a positive int. The first
     * is 2131361807 and the last, wrap_content, is 2131363062.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    public static final int accessibility_custom_action_0 = 2131361808;
    /**
     * Worked order: _1 is 2131361809, _10 is 2131361810 and _2 is 2131361820. Names sort by
     * character, not by number, so _10 to _19 take the values between _1 and _2.
     */
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * Values jump from 2131361839 to 2131361844 here, so neighbouring names don't always differ by
     * one.
     */
    public static final int action_bar = 2131361844;
    public static final int action_bar_activity_content = 2131361845;
    public static final int action_bar_container = 2131361846;
    public static final int action_bar_root = 2131361847;
    public static final int action_bar_spinner = 2131361848;
    public static final int action_bar_subtitle = 2131361849;
    public static final int action_bar_title = 2131361850;
    public static final int action_container = 2131361851;
    public static final int action_context_bar = 2131361852;
    public static final int action_divider = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_menu_divider = 2131361855;
    public static final int action_menu_presenter = 2131361856;
    public static final int action_mode_bar = 2131361857;
    public static final int action_mode_bar_stub = 2131361858;
    public static final int action_mode_close_button = 2131361859;
    public static final int action_text = 2131361860;
    /**
     * actions (2131361861) follows action_text (2131361860) because the underscore's character
     * code is below that of s.
     */
    public static final int actions = 2131361861;
    public static final int activity_chooser_view_content = 2131361862;
    public static final int add = 2131361863;
    public static final int alertTitle = 2131361866;
    public static final int async = 2131361890;
    public static final int blocking = 2131361913;
    public static final int bottom = 2131361917;
    public static final int buttonPanel = 2131361932;
    public static final int checkbox = 2131361953;
    public static final int chronometer = 2131361955;
    public static final int content = 2131361977;
    public static final int contentPanel = 2131361978;
    public static final int custom = 2131361999;
    public static final int customPanel = 2131362000;
    /**
     * Uppercase sorts before underscore by character code, so dataBinding (2131362003) comes just
     * before data_binding_tag (2131362004).
     */
    public static final int dataBinding = 2131362003;
    /**
     * Declared blank and assigned in the static block, so this is not a constant expression. Code
     * reads it at run time, it can't label a switch case, and reading it triggers class
     * initialization.
     */
    public static final int data_binding_tag;
    public static final int decor_content_parent = 2131362024;
    public static final int default_activity_button = 2131362025;
    public static final int dialog_button = 2131362043;
    public static final int edit_query = 2131362101;
    public static final int end = 2131362106;
    public static final int expand_activities_button = 2131362161;
    /**
     * expand_activities_button (2131362161) precedes expanded_menu (2131362163) because the
     * underscore sorts before e.
     */
    public static final int expanded_menu = 2131362163;
    public static final int forever = 2131362222;
    public static final int fragment_container_view_tag = 2131362225;
    public static final int group_divider = 2131362289;
    public static final int home = 2131362316;
    public static final int icon = 2131362342;
    public static final int icon_group = 2131362344;
    public static final int image = 2131362349;
    public static final int info = 2131362363;
    public static final int italic = 2131362374;
    public static final int left = 2131362392;
    public static final int line1 = 2131362400;
    /**
     * line1 and line3 hold the consecutive values 2131362400 and 2131362401 and no line2 is
     * declared, so values follow the listed names, not their suffixes.
     */
    public static final int line3 = 2131362401;
    public static final int listMode = 2131362403;
    public static final int list_item = 2131362404;
    public static final int message = 2131362477;
    public static final int multiply = 2131362527;
    public static final int none = 2131362551;
    public static final int normal = 2131362552;
    public static final int notification_background = 2131362556;
    public static final int notification_main_column = 2131362557;
    public static final int notification_main_column_container = 2131362558;
    public static final int onAttachStateChangeListener = 2131362569;
    public static final int onDateChanged = 2131362570;
    public static final int parentPanel = 2131362583;
    public static final int progress_circular = 2131362603;
    public static final int progress_horizontal = 2131362604;
    public static final int radio = 2131362606;
    public static final int right = 2131362629;
    public static final int right_icon = 2131362631;
    public static final int right_side = 2131362632;
    public static final int screen = 2131362682;
    public static final int scrollIndicatorDown = 2131362684;
    public static final int scrollIndicatorUp = 2131362685;
    public static final int scrollView = 2131362686;
    public static final int search_badge = 2131362689;
    public static final int search_bar = 2131362690;
    public static final int search_button = 2131362692;
    public static final int search_close_btn = 2131362693;
    public static final int search_edit_frame = 2131362694;
    public static final int search_go_btn = 2131362695;
    public static final int search_mag_icon = 2131362696;
    public static final int search_plate = 2131362697;
    public static final int search_src_text = 2131362698;
    /**
     * search_voice_btn jumps to 2131362715 after search_src_text at 2131362698, a gap inside one
     * name group.
     */
    public static final int search_voice_btn = 2131362715;
    public static final int select_dialog_listview = 2131362722;
    public static final int shortcut = 2131362731;
    public static final int spacer = 2131362764;
    public static final int split_action_bar = 2131362770;
    public static final int src_atop = 2131362777;
    public static final int src_in = 2131362778;
    public static final int src_over = 2131362779;
    public static final int start = 2131362781;
    public static final int submenuarrow = 2131362793;
    public static final int submit_area = 2131362794;
    public static final int tabMode = 2131362797;
    public static final int tag_accessibility_actions = 2131362798;
    public static final int tag_accessibility_clickable_spans = 2131362799;
    public static final int tag_accessibility_heading = 2131362800;
    public static final int tag_accessibility_pane_title = 2131362801;
    public static final int tag_screen_reader_focusable = 2131362807;
    public static final int tag_transition_group = 2131362809;
    public static final int tag_unhandled_key_event_manager = 2131362810;
    public static final int tag_unhandled_key_listeners = 2131362811;
    public static final int text = 2131362813;
    public static final int text2 = 2131362814;
    public static final int textSpacerNoButtons = 2131362816;
    public static final int textSpacerNoTitle = 2131362817;
    public static final int textWatcher = 2131362820;
    public static final int time = 2131362836;
    public static final int title = 2131362849;
    public static final int titleDividerNoCustom = 2131362850;
    /**
     * titleDividerNoCustom (2131362850) comes before title_template (2131362852) because uppercase
     * D sorts ahead of the underscore.
     */
    public static final int title_template = 2131362852;
    public static final int top = 2131362883;
    public static final int topPanel = 2131362884;
    /**
     * uniform (2131363003) sits 119 above top at 2131362884, the widest jump near the end of the
     * table.
     */
    public static final int uniform = 2131363003;
    public static final int up = 2131363006;
    public static final int visible_removing_fragment_view_tag = 2131363026;
    public static final int wrap_content = 2131363062;

    static {
        // Runs once when the class is initialized. The value 2131362004 keeps the ascending run
        // between dataBinding and decor_content_parent.
        data_binding_tag = 2131362004;
    }
}
