/*
 * Maps this module's Android layout resource ids to data binding objects, checking each inflated
 * root's tag before building one. Two static tables are built when the classes load: layoutIds
 * turns an R.layout id into a dense index from 1 to 140, and LayoutIdLookup.layoutTagIds turns a
 * root view's layout tag string back into the R.layout id. getDataBinder looks up the index,
 * requires the root view to carry a tag, and dispatches on it: indices 1 to 50 go through
 * createBinding, and 51 to 140 are switched on inline. Every branch compares the tag with the
 * expected "layout/<name>_0" string and either constructs the binding or throws
 * IllegalArgumentException. Some branches assemble the binding in place around the root or around
 * views collected through BindingSlots. collectDependencies returns other modules' mappers, while
 * the View[] overload and convertBrIdToString build no binding and name no BR id.
 */
package com.sysazo.local.trafficmap;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ButtonBindingImpl;
import app.databinding.FunctionReviewSheetBinding;
import app.databinding.SearchStatusLoadingBinding;
import app.databinding.WelcomePageBinding;
import app.databinding.MainActivityBinding;
import app.databinding.DateTimePickerDialogBindingImpl;
import app.databinding.VersionPopupFreeMemberBinding;
import app.databinding.FrozenAccidentDetailBinding;
import app.databinding.RegulationItemBindingImpl;
import app.databinding.DialogMapFloodAttentionBindingImpl;
import app.databinding.OrbisIconDialogBinding;
import app.databinding.PoliceTrapDialogBinding;
import app.databinding.TrafficCongestionDialogBinding;
import app.databinding.TrafficIconDialogBinding;
import app.databinding.DialogReviewPromotePopupBinding;
import app.databinding.RouteSearchDateTimePickerBindingImpl;
import app.databinding.ForecastHelpBinding;
import app.databinding.FunctionDescriptionBinding;
import app.databinding.FunctionItemBinding;
import app.databinding.VersionPopupDialogBinding;
import app.databinding.WebViewDialogBindingImpl;
import app.databinding.FareSearchTabItemBindingImpl;
import app.databinding.FareSearchIcBinding;
import app.databinding.SearchErrorBinding;
import app.databinding.FareSearchRouteSummaryBindingImpl;
import app.databinding.RouteSearchButtonBinding;
import app.databinding.FareSearchDetailBinding;
import app.databinding.FragmentFareSearchDetailMultipleRouteLayoutBindingImpl;
import app.databinding.FareSearchDetailPageBindingImpl;
import app.databinding.FareSearchBinding;
import app.databinding.FareSearchResultBindingImpl;
import app.databinding.FareSearchTileMapBindingImpl;
import app.databinding.FareSearchTopBindingImpl;
import app.databinding.ItemIcBinding;
import app.databinding.FareSearchResultMemberPromoteItemBinding;
import app.databinding.SearchAutoCompleteBinding;
import app.databinding.LiveCameraAreaBindingImpl;
import app.databinding.FragmentLiveCameraSpotDetailBindingImpl;
import app.databinding.LiveCameraSpotListBindingImpl;
import app.databinding.LiveCameraSpotMapBindingImpl;
import app.databinding.MemberCourseSelectBindingImpl;
import app.databinding.OpeningPanelBinding;
import app.databinding.OrbisInfoCardBinding;
import app.databinding.TrafficJamForecastBindingImpl;
import app.databinding.TrafficMapBindingImpl;
import app.databinding.TrafficTextHighwayBindingImpl;
import app.databinding.TrafficTextMapBindingImpl;
import app.databinding.TrafficTextOrdinaryBindingImpl;
import app.databinding.FragmentTrafficTextRoadBindingImpl;
import app.databinding.TrafficTextTopBindingImpl;
import app.databinding.TrafficBookmarkBindingImpl;
import app.databinding.TrafficTextTopHighwayAreaBinding;
import app.databinding.TrafficTextTopOrdinaryAreaBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.ItemAccountInfoBindingImpl;
import app.databinding.TrafficTextRoadInfoBinding;
import app.databinding.SearchErrorTextBinding;
import app.databinding.TextStringBinding;
import app.databinding.TrafficTextItemBinding;
import app.databinding.SpaceBinding;
import app.databinding.IconTextBinding;
import app.databinding.DisclosureBindingImpl;
import app.databinding.TextViewBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.TrafficJamItemBinding;
import app.databinding.InAppMessagingBinding;
import app.databinding.AreaSearchStatusBinding;
import app.databinding.TrafficTextLabelBinding;
import app.databinding.TextImageBinding;
import app.databinding.SpacerBinding;
import app.databinding.SpotDetailPanelBinding;
import app.databinding.LayoutTrafficJamForecastAreaButtonsViewBindingImpl;
import app.databinding.TrafficJamForecastAreaBinding;
import app.databinding.LayoutTrafficJamForecastBarChartBottomSheetViewBindingImpl;
import app.databinding.TrafficForecastChartBindingImpl;
import app.databinding.TrafficJamForecastChartBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.LayoutTrafficJamForecastLoadErrorViewBindingImpl;
import app.databinding.TrafficJamForecastBindingBaseImpl;
import app.databinding.LoadingMessageBinding;
import app.databinding.BookmarkLayoutBinding;
import app.databinding.TrafficTextDetailBinding;
import app.databinding.LiveCameraBookmarkListBindingImpl;
import app.databinding.LiveCameraErrorBinding;
import app.databinding.LiveCameraSpotDetailHeaderDefaultInfoBindingImpl;
import app.databinding.LiveCameraSpotDetailHeaderWithSpeedInfoBindingImpl;
import app.databinding.LiveCameraSpotDetailSliderBindingImpl;
import app.databinding.LiveCameraSpotDetailLoadingViewBindingImpl;
import app.databinding.LiveCameraSpotDetailNoDataViewBindingImpl;
import app.databinding.LiveCameraSpotDetailBindingImpl;
import app.databinding.LiveCameraPlayerBindingImpl;
import app.databinding.RoadNameItemBindingImpl;
import app.databinding.RoadNumberingItemBindingImpl;
import app.databinding.SimpleLayoutBinding;
import app.databinding.ContainerBinding;
import app.databinding.TollCostBinding;
import app.databinding.UpsellIconBinding;
import app.databinding.ToggleIconBindingImpl;
import app.databinding.RouteSummaryItemBinding;
import app.databinding.RouteSummaryItemBaseBindingImpl;
import app.databinding.GuidePointBinding;
import app.databinding.RouteSummaryBinding;
import app.databinding.SingleImageBinding;
import app.databinding.ForecastItemBindingImpl;
import app.databinding.FareSearchSapaSummaryBinding;
import app.databinding.IntTextBinding;
import app.databinding.RouteSummaryStartItemBindingImpl;
import app.databinding.HighwayModeGuidePointBinding;
import app.databinding.HighwayCurrentLocationItemBindingImpl;
import app.databinding.HighwayGuidePointItemBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarFreeWordBinding;
import app.databinding.TrafficMapIcInfoBinding;
import app.databinding.HighwayModeBindingImpl;
import app.databinding.TrafficMapPartsBinding;
import app.databinding.TrafficMapTextInfoViewBindingImpl;
import app.databinding.TrafficMapViewBindingImpl;
import app.databinding.TrafficSapaFacilitiesBinding;
import app.databinding.ParkingStatusBindingImpl;
import app.databinding.ImageIconBindingImpl;
import app.databinding.RoadNameTextBinding;
import app.databinding.SapaInfoBindingImpl;
import app.databinding.SapaInfoDetailBindingImpl;
import app.databinding.TrafficSapaSummaryBindingImpl;
import app.databinding.WelcomePageFragmentBinding;
import app.databinding.WelcomePermissionBinding;
import app.databinding.WelcomePagePermissionBinding;
import app.databinding.WelcomePageTermsBinding;
import app.databinding.DateRangeBinding;
import app.databinding.TimeRangeBindingImpl;
import app.databinding.FareSearchIcTextInputBinding;
import app.databinding.FareSearchConditionBindingImpl;
import app.databinding.FreeWordBoxBindingImpl;
import app.databinding.HighwayModeDistanceBinding;
import app.databinding.HighwayGuidePointTimeBinding;
import app.databinding.SapaFacilitiesBindingImpl;
import app.databinding.SapaFacilityItemBindingImpl;
import app.databinding.DrawableTextBinding;
import app.databinding.TimeTextBindingImpl;
import app.databinding.UnitTextBindingImpl;
import app.databinding.WebViewLayoutBindingImpl;


import kotlin.jvm.internal.Intrinsics;
import com.sysazo.customwidget.tilemap.CommonTileMapView;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The class has no instance state. All of its state is the two static tables, so any number of
 * instances behave alike. A layout id that is not in layoutIds gets null from getDataBinder, and
 * collectDependencies names the other modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout resource id to a dense index from 1 to 140. SparseIntArray.get returns 0
     * for a missing key, so 0 means "not this module's layout" and no real index may be 0. The
     * same indices are the case labels in createBinding and in getDataBinder's group 1 and group 2
     * switches. The table and those labels must therefore be edited together.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 140 equals the number of puts below. Indices follow layout name order,
        // for example activity_main_task_root is 1 and widget_web_view_layout is 138; item_ic (139) and
        // fare_search_result_member_promote_item (140) follow at the end. Inserting a
        // layout in the middle shifts every later index and its matching case label.
        SparseIntArray sparseIntArray = new SparseIntArray(140);
        // The field is assigned before the puts below fill it. Java finishes the static
        // initializer before any other code can use the class, so no caller sees the table partly
        // filled.
        layoutIds = sparseIntArray;
        // Numbering starts at 1 because getDataBinder treats a looked-up 0 as a miss. Each key
        // must be a distinct R.layout id. Putting the same key twice keeps only the later index,
        // and the earlier index can then no longer be reached from getDataBinder.
        sparseIntArray.put(R.layout.activity_main_task_root, 1);
        sparseIntArray.put(R.layout.activity_root, 2);
        // Index 3 is one of the layouts whose binding is built in place, with the root itself cast
        // to Button and used as the bound view.
        sparseIntArray.put(R.layout.common_button_secondary, 3);
        sparseIntArray.put(R.layout.common_loading_layout, 4);
        sparseIntArray.put(R.layout.dialog_date_time_picker, 5);
        sparseIntArray.put(R.layout.dialog_free_member_version_popup, 6);
        sparseIntArray.put(R.layout.dialog_frozen_accident_detail, 7);
        sparseIntArray.put(R.layout.dialog_map_defined_regulation, 8);
        sparseIntArray.put(R.layout.dialog_map_flood_attention, 9);
        sparseIntArray.put(R.layout.dialog_map_orbis, 10);
        sparseIntArray.put(R.layout.dialog_map_police_trap, 11);
        sparseIntArray.put(R.layout.dialog_map_traffic_congestion, 12);
        sparseIntArray.put(R.layout.dialog_map_traffic_regulation, 13);
        sparseIntArray.put(R.layout.dialog_review_promote_popup, 14);
        sparseIntArray.put(R.layout.dialog_route_search_date_time_picker, 15);
        sparseIntArray.put(R.layout.dialog_traffic_forecast_help, 16);
        sparseIntArray.put(R.layout.dialog_traffic_map_time_slider_member_induction, 17);
        sparseIntArray.put(R.layout.dialog_traffic_map_traffic_detail_member_induction, 18);
        sparseIntArray.put(R.layout.dialog_version_popup, 19);
        sparseIntArray.put(R.layout.dialog_web_view, 20);
        sparseIntArray.put(R.layout.fare_search_charge_division_tab_item, 21);
        sparseIntArray.put(R.layout.fare_search_ic_text_layout, 22);
        sparseIntArray.put(R.layout.fare_search_result_loading_layout, 23);
        sparseIntArray.put(R.layout.fare_search_result_route_summary_item, 24);
        sparseIntArray.put(R.layout.fare_search_result_traffic_jam_research_item, 25);
        sparseIntArray.put(R.layout.fragment_fare_search_detail, 26);
        sparseIntArray.put(R.layout.fragment_fare_search_detail_multiple_route_layout, 27);
        sparseIntArray.put(R.layout.fragment_fare_search_detail_page, 28);
        sparseIntArray.put(R.layout.fragment_fare_search_detail_single_route_layout, 29);
        sparseIntArray.put(R.layout.fragment_fare_search_result, 30);
        sparseIntArray.put(R.layout.fragment_fare_search_tile_map, 31);
        sparseIntArray.put(R.layout.fragment_fare_search_top, 32);
        sparseIntArray.put(R.layout.fragment_ic_search, 33);
        sparseIntArray.put(R.layout.fragment_live_camera_area, 34);
        sparseIntArray.put(R.layout.fragment_live_camera_spot_detail, 35);
        sparseIntArray.put(R.layout.fragment_live_camera_spot_list, 36);
        sparseIntArray.put(R.layout.fragment_live_camera_spot_map, 37);
        sparseIntArray.put(R.layout.fragment_member_course_select, 38);
        sparseIntArray.put(R.layout.fragment_opening_panel, 39);
        sparseIntArray.put(R.layout.fragment_ordinary_map, 40);
        sparseIntArray.put(R.layout.fragment_traffic_jam_forecast, 41);
        sparseIntArray.put(R.layout.fragment_traffic_map, 42);
        sparseIntArray.put(R.layout.fragment_traffic_text_highway, 43);
        sparseIntArray.put(R.layout.fragment_traffic_text_map, 44);
        sparseIntArray.put(R.layout.fragment_traffic_text_ordinary, 45);
        sparseIntArray.put(R.layout.fragment_traffic_text_road, 46);
        sparseIntArray.put(R.layout.fragment_traffic_text_top, 47);
        sparseIntArray.put(R.layout.fragment_traffic_text_top_bookmark, 48);
        sparseIntArray.put(R.layout.fragment_traffic_text_top_highway, 49);
        // Index 50 is the last index in group 0, since (50 - 1) / 50 = 0. So
        // fragment_traffic_text_top_ordinary is still built by createBinding.
        sparseIntArray.put(R.layout.fragment_traffic_text_top_ordinary, 50);
        // Index 51 starts group 1, since (51 - 1) / 50 = 1. fragment_web_view is therefore built
        // in getDataBinder's first inline switch, not by createBinding.
        sparseIntArray.put(R.layout.fragment_web_view, 51);
        sparseIntArray.put(R.layout.item_account_info, 52);
        sparseIntArray.put(R.layout.item_bottom_traffic_text_layout, 53);
        sparseIntArray.put(R.layout.item_list_index, 54);
        // Index 55 is built in place too. Its root must be a TextView, because getDataBinder casts
        // the root view to that type.
        sparseIntArray.put(R.layout.item_simple_one_line, 55);
        sparseIntArray.put(R.layout.item_simple_one_line_with_sub_title, 56);
        sparseIntArray.put(R.layout.item_simple_space, 57);
        sparseIntArray.put(R.layout.item_traffic_icon_dialog, 58);
        sparseIntArray.put(R.layout.item_traffic_text_area, 59);
        sparseIntArray.put(R.layout.item_traffic_text_area_title, 60);
        sparseIntArray.put(R.layout.item_traffic_text_bookmark, 61);
        sparseIntArray.put(R.layout.item_traffic_text_road_info, 62);
        sparseIntArray.put(R.layout.layout_event_promote_banner, 63);
        sparseIntArray.put(R.layout.layout_live_camera_area_list, 64);
        sparseIntArray.put(R.layout.layout_live_camera_spot_list_header, 65);
        sparseIntArray.put(R.layout.layout_live_camera_spot_list_item, 66);
        sparseIntArray.put(R.layout.layout_live_camera_spot_list_space, 67);
        sparseIntArray.put(R.layout.layout_tile_map_loading_view, 68);
        // Index 69 serves two layout files that share one resource id: the default folder's file
        // and the sw600dp variant. Only the tag string tells them apart, and getDataBinder's case
        // 69 builds a different binding class for each.
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_area_buttons_view, 69);
        // Index 70 is one of the two layouts whose binding is assembled from views collected by
        // BindingSlots.map, rather than by a constructor that takes the root alone.
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_bar_chart_bottom_sheet_view, 70);
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_bar_chart_card_view, 71);
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_bar_chart_view, 72);
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_initial_loading_view, 73);
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_load_error_view, 74);
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_state_switch_view, 75);
        sparseIntArray.put(R.layout.layout_traffic_jam_forecast_system_error_view, 76);
        sparseIntArray.put(R.layout.layout_traffic_text_bookmark, 77);
        sparseIntArray.put(R.layout.layout_traffic_text_detail_list, 78);
        sparseIntArray.put(R.layout.live_camera_bookmark_list, 79);
        sparseIntArray.put(R.layout.live_camera_spot_detail_error_view, 80);
        sparseIntArray.put(R.layout.live_camera_spot_detail_header_default_info, 81);
        sparseIntArray.put(R.layout.live_camera_spot_detail_header_with_speed_info, 82);
        sparseIntArray.put(R.layout.live_camera_spot_detail_image_layout, 83);
        sparseIntArray.put(R.layout.live_camera_spot_detail_loading_view, 84);
        sparseIntArray.put(R.layout.live_camera_spot_detail_no_data_view, 85);
        sparseIntArray.put(R.layout.live_camera_spot_detail_streaming_layout, 86);
        sparseIntArray.put(R.layout.live_camera_spot_detail_video_layout, 87);
        sparseIntArray.put(R.layout.road_name_item, 88);
        sparseIntArray.put(R.layout.road_numbering_item, 89);
        sparseIntArray.put(R.layout.road_numbering_separator_item, 90);
        sparseIntArray.put(R.layout.route_summary_ad_item, 91);
        sparseIntArray.put(R.layout.route_summary_charge_list_item, 92);
        sparseIntArray.put(R.layout.route_summary_drive_supporter_upsell_item, 93);
        sparseIntArray.put(R.layout.route_summary_expanded_button, 94);
        sparseIntArray.put(R.layout.route_summary_goal_item, 95);
        sparseIntArray.put(R.layout.route_summary_ic_in_out_item, 96);
        sparseIntArray.put(R.layout.route_summary_pass_point_item, 97);
        sparseIntArray.put(R.layout.route_summary_road_branch_point_item, 98);
        sparseIntArray.put(R.layout.route_summary_sa_pa_facility_item, 99);
        // Index 100 is the last index of group 1, since (100 - 1) / 50 = 1.
        sparseIntArray.put(R.layout.route_summary_sa_pa_item, 100);
        // Index 101 opens group 2, since (101 - 1) / 50 = 2. Indices 101 to 140 are handled in
        // getDataBinder's second inline switch.
        sparseIntArray.put(R.layout.route_summary_sapa_road_branch_point_item, 101);
        sparseIntArray.put(R.layout.route_summary_section_item, 102);
        sparseIntArray.put(R.layout.route_summary_start_item, 103);
        sparseIntArray.put(R.layout.row_guide_point_traffic_info, 104);
        sparseIntArray.put(R.layout.row_highway_mode_list_current_location_item, 105);
        sparseIntArray.put(R.layout.row_highway_mode_list_guide_point_item, 106);
        sparseIntArray.put(R.layout.toolbar, 107);
        sparseIntArray.put(R.layout.toolbar_free_word_box, 108);
        sparseIntArray.put(R.layout.traffic_ic_info, 109);
        // Index 110 is the second layout assembled from BindingSlots.map. It uses five slots and
        // passes HighwayModeBindingImpl.viewIdMap as the id table.
        sparseIntArray.put(R.layout.traffic_map_highway_mode_view, 110);
        sparseIntArray.put(R.layout.traffic_map_parts_view, 111);
        sparseIntArray.put(R.layout.traffic_map_text_info_view, 112);
        // Index 113's root must be a CommonTileMapView, because its case casts the root view
        // itself to that type.
        sparseIntArray.put(R.layout.traffic_map_tile_view, 113);
        sparseIntArray.put(R.layout.traffic_sapa_detail_facilities_info_item, 114);
        sparseIntArray.put(R.layout.traffic_sapa_detail_parking_info_item, 115);
        sparseIntArray.put(R.layout.traffic_sapa_detail_sapa_facility_image, 116);
        sparseIntArray.put(R.layout.traffic_sapa_detail_spot_info_item, 117);
        sparseIntArray.put(R.layout.traffic_sapa_info, 118);
        sparseIntArray.put(R.layout.traffic_sapa_info_detail_fragment, 119);
        sparseIntArray.put(R.layout.traffic_sapa_summary, 120);
        sparseIntArray.put(R.layout.welcome_page_fragment, 121);
        sparseIntArray.put(R.layout.welcome_page_notification_item, 122);
        sparseIntArray.put(R.layout.welcome_page_positioning_item, 123);
        sparseIntArray.put(R.layout.welcome_page_terms_item, 124);
        sparseIntArray.put(R.layout.widget_contents_vics, 125);
        sparseIntArray.put(R.layout.widget_fare_search_common_route_summary, 126);
        sparseIntArray.put(R.layout.widget_fare_search_ic_text_small_layout, 127);
        sparseIntArray.put(R.layout.widget_fare_search_input_condition, 128);
        sparseIntArray.put(R.layout.widget_free_word_box, 129);
        sparseIntArray.put(R.layout.widget_function_review_sheet, 130);
        sparseIntArray.put(R.layout.widget_highway_mode_distance_text_view, 131);
        sparseIntArray.put(R.layout.widget_highway_mode_time_text_view, 132);
        sparseIntArray.put(R.layout.widget_sapa_facility, 133);
        sparseIntArray.put(R.layout.widget_sapa_facility_item, 134);
        sparseIntArray.put(R.layout.widget_tile_map_area_button, 135);
        sparseIntArray.put(R.layout.widget_time_text_view, 136);
        sparseIntArray.put(R.layout.widget_unit_text_view, 137);
        sparseIntArray.put(R.layout.widget_web_view_layout, 138);
        sparseIntArray.put(R.layout.item_ic, 139);
        // After this put the table holds 140 entries, which matches the initial capacity, provided
        // every R.layout key above is distinct. Index 140 still lands in group (140 - 1) / 50 = 2,
        // so it needs no new branch in getDataBinder.
        sparseIntArray.put(R.layout.fare_search_result_member_promote_item, 140);
    }

    /**
     * Reverse table used by getLayoutId. It maps the tag string a bound root carries, such as
     * "layout/toolbar_0", back to the R.layout id. Being a separate nested class, its static block
     * runs on the first use of LayoutIdLookup, which getLayoutId triggers, not when
     * DataBinderMapperImpl itself loads.
     */
    public static final class LayoutIdLookup {
        /**
         * Keys are complete tag strings, including the resource folder prefix and the "_0" suffix.
         * Values are R.layout ids, not layoutIds' dense indices. A tag that is not in the map
         * makes get return null, and getLayoutId turns that into 0.
         */
        public static final HashMap<String, Integer> layoutTagIds;

        /**
         * Adds two tag-to-id entries in one call. The parameters interleave ids and tags (first
         * id, map, first tag, second id, second tag), so a slip stores one layout's tag against
         * its neighbour's id without any error. HashMap.put replaces an existing entry, so a
         * repeated tag keeps only the last id given.
         */
        private static void putPair(int firstId, HashMap<String, Integer> map, String firstTag, int secondId, String secondTag) {
            map.put(firstTag, firstId);
            map.put(secondTag, secondId);
        }

        static {
            // 141 entries are expected: one tag per layout plus the extra "layout-sw600dp/" tag
            // for layout_traffic_jam_forecast_area_buttons_view, so 140 + 1 = 141.
            HashMap<String, Integer> hashMap = new HashMap<>(141);
            // The field is published before it is filled. Class initialization completes before
            // any other code can read it, so no caller sees a partly filled map.
            layoutTagIds = hashMap;
            // Example: getLayoutId("layout/activity_root_0") later returns R.layout.activity_root.
            // getDataBinder maps that through layoutIds to index 2, and createBinding then builds
            // MainActivityBinding for it.
            putPair(R.layout.activity_main_task_root, hashMap, "layout/activity_main_task_root_0", R.layout.activity_root,
                    "layout/activity_root_0");
            putPair(R.layout.common_button_secondary, hashMap, "layout/common_button_secondary_0",
                    R.layout.common_loading_layout, "layout/common_loading_layout_0");
            putPair(R.layout.dialog_date_time_picker, hashMap, "layout/dialog_date_time_picker_0",
                    R.layout.dialog_free_member_version_popup, "layout/dialog_free_member_version_popup_0");
            putPair(R.layout.dialog_frozen_accident_detail, hashMap, "layout/dialog_frozen_accident_detail_0",
                    R.layout.dialog_map_defined_regulation, "layout/dialog_map_defined_regulation_0");
            putPair(R.layout.dialog_map_flood_attention, hashMap, "layout/dialog_map_flood_attention_0",
                    R.layout.dialog_map_orbis, "layout/dialog_map_orbis_0");
            putPair(R.layout.dialog_map_police_trap, hashMap, "layout/dialog_map_police_trap_0",
                    R.layout.dialog_map_traffic_congestion, "layout/dialog_map_traffic_congestion_0");
            putPair(R.layout.dialog_map_traffic_regulation, hashMap, "layout/dialog_map_traffic_regulation_0",
                    R.layout.dialog_review_promote_popup, "layout/dialog_review_promote_popup_0");
            putPair(R.layout.dialog_route_search_date_time_picker, hashMap, "layout/dialog_route_search_date_time_picker_0",
                    R.layout.dialog_traffic_forecast_help, "layout/dialog_traffic_forecast_help_0");
            putPair(R.layout.dialog_traffic_map_time_slider_member_induction, hashMap,
                    "layout/dialog_traffic_map_time_slider_member_induction_0",
                    R.layout.dialog_traffic_map_traffic_detail_member_induction,
                    "layout/dialog_traffic_map_traffic_detail_member_induction_0");
            putPair(R.layout.dialog_version_popup, hashMap, "layout/dialog_version_popup_0", R.layout.dialog_web_view,
                    "layout/dialog_web_view_0");
            putPair(R.layout.fare_search_charge_division_tab_item, hashMap, "layout/fare_search_charge_division_tab_item_0",
                    R.layout.fare_search_ic_text_layout, "layout/fare_search_ic_text_layout_0");
            putPair(R.layout.fare_search_result_loading_layout, hashMap, "layout/fare_search_result_loading_layout_0",
                    R.layout.fare_search_result_route_summary_item, "layout/fare_search_result_route_summary_item_0");
            putPair(R.layout.fare_search_result_traffic_jam_research_item, hashMap,
                    "layout/fare_search_result_traffic_jam_research_item_0", R.layout.fragment_fare_search_detail,
                    "layout/fragment_fare_search_detail_0");
            putPair(R.layout.fragment_fare_search_detail_multiple_route_layout, hashMap,
                    "layout/fragment_fare_search_detail_multiple_route_layout_0",
                    R.layout.fragment_fare_search_detail_page, "layout/fragment_fare_search_detail_page_0");
            putPair(R.layout.fragment_fare_search_detail_single_route_layout, hashMap,
                    "layout/fragment_fare_search_detail_single_route_layout_0", R.layout.fragment_fare_search_result,
                    "layout/fragment_fare_search_result_0");
            putPair(R.layout.fragment_fare_search_tile_map, hashMap, "layout/fragment_fare_search_tile_map_0",
                    R.layout.fragment_fare_search_top, "layout/fragment_fare_search_top_0");
            putPair(R.layout.fragment_ic_search, hashMap, "layout/fragment_ic_search_0", R.layout.fragment_live_camera_area,
                    "layout/fragment_live_camera_area_0");
            putPair(R.layout.fragment_live_camera_spot_detail, hashMap, "layout/fragment_live_camera_spot_detail_0",
                    R.layout.fragment_live_camera_spot_list, "layout/fragment_live_camera_spot_list_0");
            putPair(R.layout.fragment_live_camera_spot_map, hashMap, "layout/fragment_live_camera_spot_map_0",
                    R.layout.fragment_member_course_select, "layout/fragment_member_course_select_0");
            putPair(R.layout.fragment_opening_panel, hashMap, "layout/fragment_opening_panel_0",
                    R.layout.fragment_ordinary_map, "layout/fragment_ordinary_map_0");
            putPair(R.layout.fragment_traffic_jam_forecast, hashMap, "layout/fragment_traffic_jam_forecast_0",
                    R.layout.fragment_traffic_map, "layout/fragment_traffic_map_0");
            putPair(R.layout.fragment_traffic_text_highway, hashMap, "layout/fragment_traffic_text_highway_0",
                    R.layout.fragment_traffic_text_map, "layout/fragment_traffic_text_map_0");
            putPair(R.layout.fragment_traffic_text_ordinary, hashMap, "layout/fragment_traffic_text_ordinary_0",
                    R.layout.fragment_traffic_text_road, "layout/fragment_traffic_text_road_0");
            putPair(R.layout.fragment_traffic_text_top, hashMap, "layout/fragment_traffic_text_top_0",
                    R.layout.fragment_traffic_text_top_bookmark, "layout/fragment_traffic_text_top_bookmark_0");
            putPair(R.layout.fragment_traffic_text_top_highway, hashMap, "layout/fragment_traffic_text_top_highway_0",
                    R.layout.fragment_traffic_text_top_ordinary, "layout/fragment_traffic_text_top_ordinary_0");
            putPair(R.layout.fragment_web_view, hashMap, "layout/fragment_web_view_0", R.layout.item_account_info,
                    "layout/item_account_info_0");
            putPair(R.layout.item_bottom_traffic_text_layout, hashMap, "layout/item_bottom_traffic_text_layout_0",
                    R.layout.item_list_index, "layout/item_list_index_0");
            putPair(R.layout.item_simple_one_line, hashMap, "layout/item_simple_one_line_0",
                    R.layout.item_simple_one_line_with_sub_title, "layout/item_simple_one_line_with_sub_title_0");
            putPair(R.layout.item_simple_space, hashMap, "layout/item_simple_space_0", R.layout.item_traffic_icon_dialog,
                    "layout/item_traffic_icon_dialog_0");
            putPair(R.layout.item_traffic_text_area, hashMap, "layout/item_traffic_text_area_0",
                    R.layout.item_traffic_text_area_title, "layout/item_traffic_text_area_title_0");
            putPair(R.layout.item_traffic_text_bookmark, hashMap, "layout/item_traffic_text_bookmark_0",
                    R.layout.item_traffic_text_road_info, "layout/item_traffic_text_road_info_0");
            putPair(R.layout.layout_event_promote_banner, hashMap, "layout/layout_event_promote_banner_0",
                    R.layout.layout_live_camera_area_list, "layout/layout_live_camera_area_list_0");
            putPair(R.layout.layout_live_camera_spot_list_header, hashMap, "layout/layout_live_camera_spot_list_header_0",
                    R.layout.layout_live_camera_spot_list_item, "layout/layout_live_camera_spot_list_item_0");
            putPair(R.layout.layout_live_camera_spot_list_space, hashMap, "layout/layout_live_camera_spot_list_space_0",
                    R.layout.layout_tile_map_loading_view, "layout/layout_tile_map_loading_view_0");
            // The next four entries are added one at a time instead of in pairs, and the first two
            // map different tags to the same R.layout id. Integer.valueOf boxes the value
            // explicitly, where putPair relies on autoboxing, but the stored values are equal
            // either way.
            hashMap.put("layout/layout_traffic_jam_forecast_area_buttons_view_0", Integer.valueOf(R.layout.layout_traffic_jam_forecast_area_buttons_view));
            // The sw600dp tag resolves to the same id as the default-folder tag above, so
            // getLayoutId returns one value for both variants. getDataBinder's case 69 tells them
            // apart by comparing the tag string again.
            hashMap.put("layout-sw600dp/layout_traffic_jam_forecast_area_buttons_view_0", Integer.valueOf(R.layout.layout_traffic_jam_forecast_area_buttons_view));
            hashMap.put("layout/layout_traffic_jam_forecast_bar_chart_bottom_sheet_view_0", Integer.valueOf(R.layout.layout_traffic_jam_forecast_bar_chart_bottom_sheet_view));
            hashMap.put("layout/layout_traffic_jam_forecast_bar_chart_card_view_0", Integer.valueOf(R.layout.layout_traffic_jam_forecast_bar_chart_card_view));
            // Pairing resumes here. Each following putPair again covers two layouts that are
            // consecutive in layoutIds order.
            putPair(R.layout.layout_traffic_jam_forecast_bar_chart_view, hashMap,
                    "layout/layout_traffic_jam_forecast_bar_chart_view_0",
                    R.layout.layout_traffic_jam_forecast_initial_loading_view,
                    "layout/layout_traffic_jam_forecast_initial_loading_view_0");
            putPair(R.layout.layout_traffic_jam_forecast_load_error_view, hashMap,
                    "layout/layout_traffic_jam_forecast_load_error_view_0",
                    R.layout.layout_traffic_jam_forecast_state_switch_view,
                    "layout/layout_traffic_jam_forecast_state_switch_view_0");
            putPair(R.layout.layout_traffic_jam_forecast_system_error_view, hashMap,
                    "layout/layout_traffic_jam_forecast_system_error_view_0", R.layout.layout_traffic_text_bookmark,
                    "layout/layout_traffic_text_bookmark_0");
            putPair(R.layout.layout_traffic_text_detail_list, hashMap, "layout/layout_traffic_text_detail_list_0",
                    R.layout.live_camera_bookmark_list, "layout/live_camera_bookmark_list_0");
            putPair(R.layout.live_camera_spot_detail_error_view, hashMap, "layout/live_camera_spot_detail_error_view_0",
                    R.layout.live_camera_spot_detail_header_default_info,
                    "layout/live_camera_spot_detail_header_default_info_0");
            putPair(R.layout.live_camera_spot_detail_header_with_speed_info, hashMap,
                    "layout/live_camera_spot_detail_header_with_speed_info_0",
                    R.layout.live_camera_spot_detail_image_layout, "layout/live_camera_spot_detail_image_layout_0");
            putPair(R.layout.live_camera_spot_detail_loading_view, hashMap, "layout/live_camera_spot_detail_loading_view_0",
                    R.layout.live_camera_spot_detail_no_data_view, "layout/live_camera_spot_detail_no_data_view_0");
            putPair(R.layout.live_camera_spot_detail_streaming_layout, hashMap,
                    "layout/live_camera_spot_detail_streaming_layout_0", R.layout.live_camera_spot_detail_video_layout,
                    "layout/live_camera_spot_detail_video_layout_0");
            putPair(R.layout.road_name_item, hashMap, "layout/road_name_item_0", R.layout.road_numbering_item,
                    "layout/road_numbering_item_0");
            putPair(R.layout.road_numbering_separator_item, hashMap, "layout/road_numbering_separator_item_0",
                    R.layout.route_summary_ad_item, "layout/route_summary_ad_item_0");
            putPair(R.layout.route_summary_charge_list_item, hashMap, "layout/route_summary_charge_list_item_0",
                    R.layout.route_summary_drive_supporter_upsell_item,
                    "layout/route_summary_drive_supporter_upsell_item_0");
            putPair(R.layout.route_summary_expanded_button, hashMap, "layout/route_summary_expanded_button_0",
                    R.layout.route_summary_goal_item, "layout/route_summary_goal_item_0");
            putPair(R.layout.route_summary_ic_in_out_item, hashMap, "layout/route_summary_ic_in_out_item_0",
                    R.layout.route_summary_pass_point_item, "layout/route_summary_pass_point_item_0");
            putPair(R.layout.route_summary_road_branch_point_item, hashMap, "layout/route_summary_road_branch_point_item_0",
                    R.layout.route_summary_sa_pa_facility_item, "layout/route_summary_sa_pa_facility_item_0");
            putPair(R.layout.route_summary_sa_pa_item, hashMap, "layout/route_summary_sa_pa_item_0",
                    R.layout.route_summary_sapa_road_branch_point_item,
                    "layout/route_summary_sapa_road_branch_point_item_0");
            putPair(R.layout.route_summary_section_item, hashMap, "layout/route_summary_section_item_0",
                    R.layout.route_summary_start_item, "layout/route_summary_start_item_0");
            putPair(R.layout.row_guide_point_traffic_info, hashMap, "layout/row_guide_point_traffic_info_0",
                    R.layout.row_highway_mode_list_current_location_item,
                    "layout/row_highway_mode_list_current_location_item_0");
            putPair(R.layout.row_highway_mode_list_guide_point_item, hashMap,
                    "layout/row_highway_mode_list_guide_point_item_0", R.layout.toolbar, "layout/toolbar_0");
            putPair(R.layout.toolbar_free_word_box, hashMap, "layout/toolbar_free_word_box_0", R.layout.traffic_ic_info,
                    "layout/traffic_ic_info_0");
            putPair(R.layout.traffic_map_highway_mode_view, hashMap, "layout/traffic_map_highway_mode_view_0",
                    R.layout.traffic_map_parts_view, "layout/traffic_map_parts_view_0");
            putPair(R.layout.traffic_map_text_info_view, hashMap, "layout/traffic_map_text_info_view_0",
                    R.layout.traffic_map_tile_view, "layout/traffic_map_tile_view_0");
            putPair(R.layout.traffic_sapa_detail_facilities_info_item, hashMap,
                    "layout/traffic_sapa_detail_facilities_info_item_0", R.layout.traffic_sapa_detail_parking_info_item,
                    "layout/traffic_sapa_detail_parking_info_item_0");
            putPair(R.layout.traffic_sapa_detail_sapa_facility_image, hashMap,
                    "layout/traffic_sapa_detail_sapa_facility_image_0", R.layout.traffic_sapa_detail_spot_info_item,
                    "layout/traffic_sapa_detail_spot_info_item_0");
            putPair(R.layout.traffic_sapa_info, hashMap, "layout/traffic_sapa_info_0",
                    R.layout.traffic_sapa_info_detail_fragment, "layout/traffic_sapa_info_detail_fragment_0");
            putPair(R.layout.traffic_sapa_summary, hashMap, "layout/traffic_sapa_summary_0", R.layout.welcome_page_fragment,
                    "layout/welcome_page_fragment_0");
            putPair(R.layout.welcome_page_notification_item, hashMap, "layout/welcome_page_notification_item_0",
                    R.layout.welcome_page_positioning_item, "layout/welcome_page_positioning_item_0");
            putPair(R.layout.welcome_page_terms_item, hashMap, "layout/welcome_page_terms_item_0",
                    R.layout.widget_contents_vics, "layout/widget_contents_vics_0");
            putPair(R.layout.widget_fare_search_common_route_summary, hashMap,
                    "layout/widget_fare_search_common_route_summary_0",
                    R.layout.widget_fare_search_ic_text_small_layout,
                    "layout/widget_fare_search_ic_text_small_layout_0");
            putPair(R.layout.widget_fare_search_input_condition, hashMap, "layout/widget_fare_search_input_condition_0",
                    R.layout.widget_free_word_box, "layout/widget_free_word_box_0");
            putPair(R.layout.widget_function_review_sheet, hashMap, "layout/widget_function_review_sheet_0",
                    R.layout.widget_highway_mode_distance_text_view, "layout/widget_highway_mode_distance_text_view_0");
            putPair(R.layout.widget_highway_mode_time_text_view, hashMap, "layout/widget_highway_mode_time_text_view_0",
                    R.layout.widget_sapa_facility, "layout/widget_sapa_facility_0");
            putPair(R.layout.widget_sapa_facility_item, hashMap, "layout/widget_sapa_facility_item_0",
                    R.layout.widget_tile_map_area_button, "layout/widget_tile_map_area_button_0");
            putPair(R.layout.widget_time_text_view, hashMap, "layout/widget_time_text_view_0",
                    R.layout.widget_unit_text_view, "layout/widget_unit_text_view_0");
            // widget_web_view_layout is added alone, so that item_ic and
            // fare_search_result_member_promote_item form the final pair.
            hashMap.put("layout/widget_web_view_layout_0", Integer.valueOf(R.layout.widget_web_view_layout));
            // These two layouts have indices 139 and 140 in layoutIds. Their tag strings here must
            // match the strings compared in getDataBinder's cases 139 and 140 exactly, or a tag
            // that passes the check would not be found here.
            putPair(R.layout.item_ic, hashMap, "layout/item_ic_0",
                    R.layout.fare_search_result_member_promote_item, "layout/fare_search_result_member_promote_item_0");
        }
    }

    /**
     * Builds the binding for dense indices 1 to 50. getDataBinder calls this for group 0 and
     * handles 51 to 140 itself. The tag must be exactly the "layout/<name>_0" string for that
     * index. Any other value, including the tag of a different layout, throws
     * IllegalArgumentException with a message that names the expected layout and the received tag.
     */
    public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View root, int layoutId, Object tag) {
        // The switch runs on the dense index, not the R.layout id, so callers must translate
        // through layoutIds first. Each case has the same shape: compare the tag, construct on a
        // match, otherwise throw. No case falls through into the next.
        switch (layoutId) {
            case 1:
                // The constant string is the receiver of equals. A null tag, or a tag that is not
                // a String, therefore just fails the comparison instead of throwing
                // NullPointerException. getDataBinder rejects null tags before calling here, but
                // createBinding is public and can be called with a null tag directly.
                if ("layout/activity_main_task_root_0".equals(tag)) {
                    // For index 1, a root tagged "layout/activity_main_task_root_0" gets a new
                    // WelcomePageBinding. Layout and class are paired only by index. Renaming
                    // either side means editing this case, the layout's layoutIds entry and its
                    // layoutTagIds entry together.
                    return new WelcomePageBinding(root, bindingComponent);
                }
                // Intrinsics.stringPlus appends String.valueOf(tag), so a null tag reads
                // "Received: null" and any other object shows its toString. For example, index 2
                // with the tag "layout/activity_main_task_root_0" throws the activity_root message
                // ending in that wrong tag.
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main_task_root is invalid. Received: ", tag));
            case 2:
                if ("layout/activity_root_0".equals(tag)) {
                    return new MainActivityBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_root is invalid. Received: ", tag));
            case 3:
                if ("layout/common_button_secondary_0".equals(tag)) {
                    // The layout's single bound view is the one carrying the "_0" layout tag, which
                    // is root itself. So this layout's root must be a Button, or the cast throws
                    // ClassCastException.
                    ButtonBindingImpl binding = new ButtonBindingImpl(bindingComponent, root, (Button) root);
                    // A long of -1 has all 64 bits set. Every dirty flag the binding tests
                    // therefore reads as set before its first rebind.
                    binding.mDirtyFlags = -1L;
                    // The bound button is the root, so this clears the root's plain tag, the
                    // "layout/common_button_secondary_0" string checked above. After that,
                    // view.getTag() returns null, and passing the same root to getDataBinder again
                    // ends in "view must have a tag".
                    binding.button.setTag(null);
                    // Stored under the androidx.databinding.library.R.id.dataBinding key, not the plain tag that was
                    // just cleared. This lets the binding be recovered from the root view later.
                    root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                    // invalidateAll is the data binding call that marks every binding expression
                    // for re-evaluation and requests a rebind. It comes last so that the binding's
                    // view field and the root's dataBinding tag are already set when it runs.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for common_button_secondary is invalid. Received: ", tag));
            case 4:
                if ("layout/common_loading_layout_0".equals(tag)) {
                    return new SearchStatusLoadingBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for common_loading_layout is invalid. Received: ", tag));
            case 5:
                if ("layout/dialog_date_time_picker_0".equals(tag)) {
                    // Most constructors here take the root first and the component second.
                    // DateTimePickerDialogBindingImpl takes them the other way round, as do the
                    // classes for indices 33 and 46, so each call must follow its own class's
                    // parameter order.
                    return new DateTimePickerDialogBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_date_time_picker is invalid. Received: ", tag));
            case 6:
                if ("layout/dialog_free_member_version_popup_0".equals(tag)) {
                    return new VersionPopupFreeMemberBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_free_member_version_popup is invalid. Received: ", tag));
            case 7:
                if ("layout/dialog_frozen_accident_detail_0".equals(tag)) {
                    return new FrozenAccidentDetailBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_frozen_accident_detail is invalid. Received: ", tag));
            case 8:
                if ("layout/dialog_map_defined_regulation_0".equals(tag)) {
                    // Index 8 pairs dialog_map_defined_regulation with RegulationItemBindingImpl,
                    // while index 13, dialog_map_traffic_regulation, gets
                    // TrafficIconDialogBinding. The two regulation dialogs use different binding
                    // classes.
                    return new RegulationItemBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_map_defined_regulation is invalid. Received: ", tag));
            case 9:
                if ("layout/dialog_map_flood_attention_0".equals(tag)) {
                    return new DialogMapFloodAttentionBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_map_flood_attention is invalid. Received: ", tag));
            case 10:
                if ("layout/dialog_map_orbis_0".equals(tag)) {
                    return new OrbisIconDialogBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_map_orbis is invalid. Received: ", tag));
            case 11:
                if ("layout/dialog_map_police_trap_0".equals(tag)) {
                    return new PoliceTrapDialogBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_map_police_trap is invalid. Received: ", tag));
            case 12:
                if ("layout/dialog_map_traffic_congestion_0".equals(tag)) {
                    return new TrafficCongestionDialogBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_map_traffic_congestion is invalid. Received: ", tag));
            case 13:
                if ("layout/dialog_map_traffic_regulation_0".equals(tag)) {
                    return new TrafficIconDialogBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_map_traffic_regulation is invalid. Received: ", tag));
            case 14:
                if ("layout/dialog_review_promote_popup_0".equals(tag)) {
                    return new DialogReviewPromotePopupBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_review_promote_popup is invalid. Received: ", tag));
            case 15:
                if ("layout/dialog_route_search_date_time_picker_0".equals(tag)) {
                    return new RouteSearchDateTimePickerBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_route_search_date_time_picker is invalid. Received: ", tag));
            case 16:
                if ("layout/dialog_traffic_forecast_help_0".equals(tag)) {
                    return new ForecastHelpBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_traffic_forecast_help is invalid. Received: ", tag));
            case 17:
                if ("layout/dialog_traffic_map_time_slider_member_induction_0".equals(tag)) {
                    return new FunctionDescriptionBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_traffic_map_time_slider_member_induction is invalid. Received: ", tag));
            case 18:
                if ("layout/dialog_traffic_map_traffic_detail_member_induction_0".equals(tag)) {
                    return new FunctionItemBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_traffic_map_traffic_detail_member_induction is invalid. Received: ", tag));
            case 19:
                if ("layout/dialog_version_popup_0".equals(tag)) {
                    return new VersionPopupDialogBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_version_popup is invalid. Received: ", tag));
            case 20:
                if ("layout/dialog_web_view_0".equals(tag)) {
                    return new WebViewDialogBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_web_view is invalid. Received: ", tag));
            case 21:
                if ("layout/fare_search_charge_division_tab_item_0".equals(tag)) {
                    return new FareSearchTabItemBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fare_search_charge_division_tab_item is invalid. Received: ", tag));
            case 22:
                if ("layout/fare_search_ic_text_layout_0".equals(tag)) {
                    return new FareSearchIcBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fare_search_ic_text_layout is invalid. Received: ", tag));
            case 23:
                if ("layout/fare_search_result_loading_layout_0".equals(tag)) {
                    return new SearchErrorBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fare_search_result_loading_layout is invalid. Received: ", tag));
            case 24:
                if ("layout/fare_search_result_route_summary_item_0".equals(tag)) {
                    return new FareSearchRouteSummaryBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fare_search_result_route_summary_item is invalid. Received: ", tag));
            case 25:
                if ("layout/fare_search_result_traffic_jam_research_item_0".equals(tag)) {
                    return new RouteSearchButtonBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fare_search_result_traffic_jam_research_item is invalid. Received: ", tag));
            case 26:
                if ("layout/fragment_fare_search_detail_0".equals(tag)) {
                    return new FareSearchDetailBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_detail is invalid. Received: ", tag));
            case 27:
                if ("layout/fragment_fare_search_detail_multiple_route_layout_0".equals(tag)) {
                    return new FragmentFareSearchDetailMultipleRouteLayoutBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_detail_multiple_route_layout is invalid. Received: ", tag));
            case 28:
                if ("layout/fragment_fare_search_detail_page_0".equals(tag)) {
                    return new FareSearchDetailPageBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_detail_page is invalid. Received: ", tag));
            case 29:
                if ("layout/fragment_fare_search_detail_single_route_layout_0".equals(tag)) {
                    // Index 29, the single-route detail layout, builds FareSearchBinding. Index
                    // 27, the multiple-route layout, builds
                    // FragmentFareSearchDetailMultipleRouteLayoutBindingImpl.
                    return new FareSearchBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_detail_single_route_layout is invalid. Received: ", tag));
            case 30:
                if ("layout/fragment_fare_search_result_0".equals(tag)) {
                    return new FareSearchResultBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_result is invalid. Received: ", tag));
            case 31:
                if ("layout/fragment_fare_search_tile_map_0".equals(tag)) {
                    return new FareSearchTileMapBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_tile_map is invalid. Received: ", tag));
            case 32:
                if ("layout/fragment_fare_search_top_0".equals(tag)) {
                    return new FareSearchTopBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_fare_search_top is invalid. Received: ", tag));
            case 33:
                if ("layout/fragment_ic_search_0".equals(tag)) {
                    // Another constructor that takes the component before the root.
                    return new SearchAutoCompleteBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_ic_search is invalid. Received: ", tag));
            case 34:
                if ("layout/fragment_live_camera_area_0".equals(tag)) {
                    return new LiveCameraAreaBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_live_camera_area is invalid. Received: ", tag));
            case 35:
                if ("layout/fragment_live_camera_spot_detail_0".equals(tag)) {
                    return new FragmentLiveCameraSpotDetailBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_live_camera_spot_detail is invalid. Received: ", tag));
            case 36:
                if ("layout/fragment_live_camera_spot_list_0".equals(tag)) {
                    return new LiveCameraSpotListBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_live_camera_spot_list is invalid. Received: ", tag));
            case 37:
                if ("layout/fragment_live_camera_spot_map_0".equals(tag)) {
                    return new LiveCameraSpotMapBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_live_camera_spot_map is invalid. Received: ", tag));
            case 38:
                if ("layout/fragment_member_course_select_0".equals(tag)) {
                    return new MemberCourseSelectBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_member_course_select is invalid. Received: ", tag));
            case 39:
                if ("layout/fragment_opening_panel_0".equals(tag)) {
                    return new OpeningPanelBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_opening_panel is invalid. Received: ", tag));
            case 40:
                if ("layout/fragment_ordinary_map_0".equals(tag)) {
                    return new OrbisInfoCardBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_ordinary_map is invalid. Received: ", tag));
            case 41:
                if ("layout/fragment_traffic_jam_forecast_0".equals(tag)) {
                    return new TrafficJamForecastBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_jam_forecast is invalid. Received: ", tag));
            case 42:
                if ("layout/fragment_traffic_map_0".equals(tag)) {
                    return new TrafficMapBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_map is invalid. Received: ", tag));
            case 43:
                if ("layout/fragment_traffic_text_highway_0".equals(tag)) {
                    return new TrafficTextHighwayBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_highway is invalid. Received: ", tag));
            case 44:
                if ("layout/fragment_traffic_text_map_0".equals(tag)) {
                    return new TrafficTextMapBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_map is invalid. Received: ", tag));
            case 45:
                if ("layout/fragment_traffic_text_ordinary_0".equals(tag)) {
                    return new TrafficTextOrdinaryBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_ordinary is invalid. Received: ", tag));
            case 46:
                if ("layout/fragment_traffic_text_road_0".equals(tag)) {
                    return new FragmentTrafficTextRoadBindingImpl(bindingComponent, root);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_road is invalid. Received: ", tag));
            case 47:
                if ("layout/fragment_traffic_text_top_0".equals(tag)) {
                    return new TrafficTextTopBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_top is invalid. Received: ", tag));
            case 48:
                if ("layout/fragment_traffic_text_top_bookmark_0".equals(tag)) {
                    return new TrafficBookmarkBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_top_bookmark is invalid. Received: ", tag));
            case 49:
                if ("layout/fragment_traffic_text_top_highway_0".equals(tag)) {
                    return new TrafficTextTopHighwayAreaBinding(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_top_highway is invalid. Received: ", tag));
            case 50:
                if ("layout/fragment_traffic_text_top_ordinary_0".equals(tag)) {
                    return new TrafficTextTopOrdinaryAreaBindingImpl(root, bindingComponent);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_traffic_text_top_ordinary is invalid. Received: ", tag));
            // Indices 51 to 140, and any value outside the table, reach default and get null
            // rather than an exception. getDataBinder never sends those indices here, but a direct
            // caller passing 69, for example, gets null even though 69 is a valid layout.
            default:
                return null;
        }
    }

    /**
     * Returns the mappers of the data binding library and of other modules, so that a combined
     * lookup can also reach layouts this class does not hold.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 equals the number of mappers added below, so the list does not need to
        // grow.
        ArrayList arrayList = new ArrayList(8);
        // A new list and new mapper instances are created on every call, and this class keeps no
        // reference to them. The data binding library's own base-adapters mapper is added first,
        // followed by the other modules' classes, each named DataBinderMapperImpl.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.sysazo.common.DataBinderMapperImpl());
        arrayList.add(new com.sysazo.customwidget.tileimagemap.DataBinderMapperImpl());
        arrayList.add(new com.sysazo.data.DataBinderMapperImpl());
        arrayList.add(new com.sysazo.map.DataBinderMapperImpl());
        arrayList.add(new com.sysazo.navi.DataBinderMapperImpl());
        arrayList.add(new com.sysazo.soldavio.DataBinderMapperImpl());
        arrayList.add(new com.wada811.databinding.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Entry point for a single root view. It returns a new binding, null for a layout outside this
     * module, or throws when the tag is missing or does not match the layout. The order is fixed:
     * resolve the index, check the tag, then dispatch by group.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Converts the R.layout id to the dense index. An id this module does not own yields 0
        // from SparseIntArray.get.
        int localizedLayoutId = layoutIds.get(layoutId);
        // A non-positive index means the layout belongs elsewhere. The method then goes straight
        // to the final null without reading the view at all.
        if (localizedLayoutId > 0) {
            // The plain, unkeyed tag is read. The "layout/<name>_0" string must therefore be the
            // view's plain tag; a binding stored under the dataBinding key does not count as a tag
            // here.
            Object tag = view.getTag();
            // For any of this module's layouts, a missing tag is rejected before dispatch.
            // createBinding and the inline cases below therefore always receive a non-null tag
            // from this method.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout indices are dispatched in blocks of 50.
            int group = (localizedLayoutId - 1) / 50;
            if (group == 0) {
                // The group 0 result is returned unchanged, and any exception thrown by
                // createBinding propagates to the caller.
                return createBinding(bindingComponent, view, localizedLayoutId, tag);
            }
            if (group == 1) {
                // Cases 51 to 100 are all present, and each one returns or throws. There is no
                // default, so an index in this range without a case would leave the switch and
                // reach the final return null.
                switch (localizedLayoutId) {
                    case 51:
                        // Many group 1 and group 2 cases test the negated comparison and throw
                        // first, then construct. The outcome is the same as the positive form used
                        // in createBinding.
                        if (!"layout/fragment_web_view_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_web_view is invalid. Received: ", tag));
                        }
                        // The binding is constructed only after the check has passed. A wrong tag
                        // throws before any view state is touched.
                        return new WebViewBindingImpl(view, bindingComponent);
                    case 52:
                        if (!"layout/item_account_info_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_account_info is invalid. Received: ", tag));
                        }
                        return new ItemAccountInfoBindingImpl(view, bindingComponent);
                    case 53:
                        if (!"layout/item_bottom_traffic_text_layout_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_bottom_traffic_text_layout is invalid. Received: ", tag));
                        }
                        return new TrafficTextRoadInfoBinding(view, bindingComponent);
                    case 54:
                        if (!"layout/item_list_index_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_list_index is invalid. Received: ", tag));
                        }
                        return new SearchErrorTextBinding(view, bindingComponent);
                    case 55: {
                        if (!"layout/item_simple_one_line_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_simple_one_line is invalid. Received: ", tag));
                        }
                        // item_simple_one_line's root must be a TextView. The root itself is cast
                        // and handed to the binding as its one view, so any other root class
                        // throws ClassCastException here.
                        TextStringBinding binding = new TextStringBinding(bindingComponent, view, (TextView) view);
                        binding.mDirtyFlags = -1L;
                        // titleView is the root, so this removes the layout tag that was just
                        // checked. A second call to getDataBinder on this view would hit the
                        // missing-tag exception.
                        binding.titleView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 56:
                        if (!"layout/item_simple_one_line_with_sub_title_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_simple_one_line_with_sub_title is invalid. Received: ", tag));
                        }
                        return new TrafficTextItemBinding(view, bindingComponent);
                    case 57:
                        if (!"layout/item_simple_space_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_simple_space is invalid. Received: ", tag));
                        }
                        return new SpaceBinding(view, bindingComponent);
                    case 58:
                        if (!"layout/item_traffic_icon_dialog_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_traffic_icon_dialog is invalid. Received: ", tag));
                        }
                        return new IconTextBinding(view, bindingComponent);
                    case 59:
                        if (!"layout/item_traffic_text_area_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_traffic_text_area is invalid. Received: ", tag));
                        }
                        return new DisclosureBindingImpl(view, bindingComponent);
                    case 60: {
                        if (!"layout/item_traffic_text_area_title_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_traffic_text_area_title is invalid. Received: ", tag));
                        }
                        // Same root-as-bound-view construction as index 55, here for
                        // item_traffic_text_area_title with the field textView.
                        TextViewBindingImpl binding = new TextViewBindingImpl(bindingComponent, view, (TextView) view);
                        binding.mDirtyFlags = -1L;
                        binding.textView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 61:
                        if (!"layout/item_traffic_text_bookmark_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_traffic_text_bookmark is invalid. Received: ", tag));
                        }
                        return new TextBindingImpl(view, bindingComponent);
                    case 62:
                        if (!"layout/item_traffic_text_road_info_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_traffic_text_road_info is invalid. Received: ", tag));
                        }
                        return new TrafficJamItemBinding(view, bindingComponent);
                    case 63:
                        if (!"layout/layout_event_promote_banner_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_event_promote_banner is invalid. Received: ", tag));
                        }
                        return new InAppMessagingBinding(view, bindingComponent);
                    case 64:
                        if (!"layout/layout_live_camera_area_list_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_live_camera_area_list is invalid. Received: ", tag));
                        }
                        return new AreaSearchStatusBinding(view, bindingComponent);
                    case 65:
                        if (!"layout/layout_live_camera_spot_list_header_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_live_camera_spot_list_header is invalid. Received: ", tag));
                        }
                        return new TrafficTextLabelBinding(view, bindingComponent);
                    case 66:
                        if (!"layout/layout_live_camera_spot_list_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_live_camera_spot_list_item is invalid. Received: ", tag));
                        }
                        return new TextImageBinding(view, bindingComponent);
                    case 67:
                        if (!"layout/layout_live_camera_spot_list_space_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_live_camera_spot_list_space is invalid. Received: ", tag));
                        }
                        return new SpacerBinding(view, bindingComponent);
                    case 68:
                        if (!"layout/layout_tile_map_loading_view_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_tile_map_loading_view is invalid. Received: ", tag));
                        }
                        return new SpotDetailPanelBinding(view, bindingComponent);
                    case 69:
                        // Index 69 accepts two tags. The default-folder tag builds
                        // LayoutTrafficJamForecastAreaButtonsViewBindingImpl. The layout-sw600dp
                        // tag belongs to the variant used on screens with a smallest width of at
                        // least 600dp and builds TrafficJamForecastAreaBinding. The caller gets
                        // whichever class matches the tag on the inflated root.
                        if ("layout/layout_traffic_jam_forecast_area_buttons_view_0".equals(tag)) {
                            return new LayoutTrafficJamForecastAreaButtonsViewBindingImpl(view, bindingComponent);
                        }
                        if ("layout-sw600dp/layout_traffic_jam_forecast_area_buttons_view_0".equals(tag)) {
                            return new TrafficJamForecastAreaBinding(view, bindingComponent);
                        }
                        // Reached only when the tag matches neither folder's string. The message
                        // names the layout but not the folder.
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_area_buttons_view is invalid. Received: ", tag));
                    case 70: {
                        if (!"layout/layout_traffic_jam_forecast_bar_chart_bottom_sheet_view_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_bar_chart_bottom_sheet_view is invalid. Received: ", tag));
                        }
                        // Collects views of the inflated tree into three slots through
                        // ViewDataBinding.mapBindings. The null id table means that no view is
                        // placed by its id.
                        Object[] slots = BindingSlots.map(bindingComponent, view, 3, null);
                        // Slot order and constructor order differ. Slot 2 is the ViewPager2, slot
                        // 0 the CoordinatorLayout and slot 1 the LinearLayout, while the
                        // constructor takes the pager, then the coordinator, then the linear
                        // layout. A slot holding another view type throws ClassCastException.
                        LayoutTrafficJamForecastBarChartBottomSheetViewBindingImpl binding = new LayoutTrafficJamForecastBarChartBottomSheetViewBindingImpl(bindingComponent, view, (ViewPager2) slots[2], (CoordinatorLayout) slots[0], (LinearLayout) slots[1]);
                        binding.mDirtyFlags = -1L;
                        // Clears the plain tags of the three bound views, the same step the
                        // single-view cases apply to their root.
                        binding.pager.setTag(null);
                        binding.coordinatorLayout.setTag(null);
                        binding.areaLayout.setTag(null);
                        // The binding is attached to the root under the dataBinding key, which is
                        // separate from the plain tags cleared just above.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 71:
                        if ("layout/layout_traffic_jam_forecast_bar_chart_card_view_0".equals(tag)) {
                            // Cases 71 to 90 use the positive form: return on a match, throw after
                            // the if.
                            return new TrafficForecastChartBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_bar_chart_card_view is invalid. Received: ", tag));
                    case 72:
                        if ("layout/layout_traffic_jam_forecast_bar_chart_view_0".equals(tag)) {
                            return new TrafficJamForecastChartBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_bar_chart_view is invalid. Received: ", tag));
                    case 73:
                        if ("layout/layout_traffic_jam_forecast_initial_loading_view_0".equals(tag)) {
                            return new LoadingBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_initial_loading_view is invalid. Received: ", tag));
                    case 74:
                        if ("layout/layout_traffic_jam_forecast_load_error_view_0".equals(tag)) {
                            return new LayoutTrafficJamForecastLoadErrorViewBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_load_error_view is invalid. Received: ", tag));
                    case 75:
                        if ("layout/layout_traffic_jam_forecast_state_switch_view_0".equals(tag)) {
                            return new TrafficJamForecastBindingBaseImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_state_switch_view is invalid. Received: ", tag));
                    case 76:
                        if ("layout/layout_traffic_jam_forecast_system_error_view_0".equals(tag)) {
                            return new LoadingMessageBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_jam_forecast_system_error_view is invalid. Received: ", tag));
                    case 77:
                        if ("layout/layout_traffic_text_bookmark_0".equals(tag)) {
                            return new BookmarkLayoutBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_text_bookmark is invalid. Received: ", tag));
                    case 78:
                        if ("layout/layout_traffic_text_detail_list_0".equals(tag)) {
                            return new TrafficTextDetailBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_traffic_text_detail_list is invalid. Received: ", tag));
                    case 79:
                        if ("layout/live_camera_bookmark_list_0".equals(tag)) {
                            return new LiveCameraBookmarkListBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_bookmark_list is invalid. Received: ", tag));
                    case 80:
                        if ("layout/live_camera_spot_detail_error_view_0".equals(tag)) {
                            return new LiveCameraErrorBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_error_view is invalid. Received: ", tag));
                    case 81:
                        if ("layout/live_camera_spot_detail_header_default_info_0".equals(tag)) {
                            return new LiveCameraSpotDetailHeaderDefaultInfoBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_header_default_info is invalid. Received: ", tag));
                    case 82:
                        if ("layout/live_camera_spot_detail_header_with_speed_info_0".equals(tag)) {
                            return new LiveCameraSpotDetailHeaderWithSpeedInfoBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_header_with_speed_info is invalid. Received: ", tag));
                    case 83:
                        if ("layout/live_camera_spot_detail_image_layout_0".equals(tag)) {
                            // LiveCameraSpotDetailSliderBindingImpl, and the class at index 85,
                            // take the component before the view.
                            return new LiveCameraSpotDetailSliderBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_image_layout is invalid. Received: ", tag));
                    case 84:
                        if ("layout/live_camera_spot_detail_loading_view_0".equals(tag)) {
                            return new LiveCameraSpotDetailLoadingViewBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_loading_view is invalid. Received: ", tag));
                    case 85:
                        if ("layout/live_camera_spot_detail_no_data_view_0".equals(tag)) {
                            return new LiveCameraSpotDetailNoDataViewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_no_data_view is invalid. Received: ", tag));
                    case 86:
                        if ("layout/live_camera_spot_detail_streaming_layout_0".equals(tag)) {
                            return new LiveCameraSpotDetailBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_streaming_layout is invalid. Received: ", tag));
                    case 87:
                        if ("layout/live_camera_spot_detail_video_layout_0".equals(tag)) {
                            return new LiveCameraPlayerBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for live_camera_spot_detail_video_layout is invalid. Received: ", tag));
                    case 88:
                        if ("layout/road_name_item_0".equals(tag)) {
                            return new RoadNameItemBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for road_name_item is invalid. Received: ", tag));
                    case 89:
                        if ("layout/road_numbering_item_0".equals(tag)) {
                            return new RoadNumberingItemBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for road_numbering_item is invalid. Received: ", tag));
                    case 90:
                        if ("layout/road_numbering_separator_item_0".equals(tag)) {
                            return new SimpleLayoutBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for road_numbering_separator_item is invalid. Received: ", tag));
                    case 91: {
                        if (!"layout/route_summary_ad_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_ad_item is invalid. Received: ", tag));
                        }
                        // route_summary_ad_item's root must be a FrameLayout. It becomes the
                        // binding's frameLayout and loses its plain tag on the next lines.
                        ContainerBinding binding = new ContainerBinding(bindingComponent, view, (FrameLayout) view);
                        binding.mDirtyFlags = -1L;
                        binding.frameLayout.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 92:
                        if (!"layout/route_summary_charge_list_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_charge_list_item is invalid. Received: ", tag));
                        }
                        return new TollCostBinding(view, bindingComponent);
                    case 93:
                        if (!"layout/route_summary_drive_supporter_upsell_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_drive_supporter_upsell_item is invalid. Received: ", tag));
                        }
                        return new UpsellIconBinding(view, bindingComponent);
                    case 94:
                        if (!"layout/route_summary_expanded_button_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_expanded_button is invalid. Received: ", tag));
                        }
                        return new ToggleIconBindingImpl(view, bindingComponent);
                    case 95:
                        if (!"layout/route_summary_goal_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_goal_item is invalid. Received: ", tag));
                        }
                        return new RouteSummaryItemBinding(view, bindingComponent);
                    case 96:
                        if (!"layout/route_summary_ic_in_out_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_ic_in_out_item is invalid. Received: ", tag));
                        }
                        return new RouteSummaryItemBaseBindingImpl(view, bindingComponent);
                    case 97:
                        if (!"layout/route_summary_pass_point_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_pass_point_item is invalid. Received: ", tag));
                        }
                        return new GuidePointBinding(view, bindingComponent);
                    case 98:
                        if (!"layout/route_summary_road_branch_point_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_road_branch_point_item is invalid. Received: ", tag));
                        }
                        return new RouteSummaryBinding(view, bindingComponent);
                    case 99:
                        if ("layout/route_summary_sa_pa_facility_item_0".equals(tag)) {
                            return new SingleImageBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_sa_pa_facility_item is invalid. Received: ", tag));
                    case 100:
                        if (!"layout/route_summary_sa_pa_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_sa_pa_item is invalid. Received: ", tag));
                        }
                        return new ForecastItemBindingImpl(view, bindingComponent);
                }
            } else if (group == 2) {
                // Cases 101 to 140 follow the group 1 switch: there is no default, and each case
                // returns or throws.
                switch (localizedLayoutId) {
                    case 101:
                        if (!"layout/route_summary_sapa_road_branch_point_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_sapa_road_branch_point_item is invalid. Received: ", tag));
                        }
                        // A tag from any other layout, even one in the same group, fails this
                        // comparison and throws. The group only selects the switch; the tag
                        // decides the outcome.
                        return new FareSearchSapaSummaryBinding(view, bindingComponent);
                    case 102:
                        if ("layout/route_summary_section_item_0".equals(tag)) {
                            return new IntTextBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_section_item is invalid. Received: ", tag));
                    case 103:
                        if (!"layout/route_summary_start_item_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for route_summary_start_item is invalid. Received: ", tag));
                        }
                        return new RouteSummaryStartItemBindingImpl(view, bindingComponent);
                    case 104:
                        if ("layout/row_guide_point_traffic_info_0".equals(tag)) {
                            return new HighwayModeGuidePointBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for row_guide_point_traffic_info is invalid. Received: ", tag));
                    case 105:
                        if ("layout/row_highway_mode_list_current_location_item_0".equals(tag)) {
                            return new HighwayCurrentLocationItemBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for row_highway_mode_list_current_location_item is invalid. Received: ", tag));
                    case 106:
                        if ("layout/row_highway_mode_list_guide_point_item_0".equals(tag)) {
                            return new HighwayGuidePointItemBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for row_highway_mode_list_guide_point_item is invalid. Received: ", tag));
                    case 107:
                        if ("layout/toolbar_0".equals(tag)) {
                            // toolbar's tag is "layout/toolbar_0". In layoutTagIds it was added in
                            // the same putPair as row_highway_mode_list_guide_point_item.
                            return new ToolbarBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for toolbar is invalid. Received: ", tag));
                    case 108:
                        if ("layout/toolbar_free_word_box_0".equals(tag)) {
                            return new ToolbarFreeWordBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for toolbar_free_word_box is invalid. Received: ", tag));
                    case 109:
                        if ("layout/traffic_ic_info_0".equals(tag)) {
                            return new TrafficMapIcInfoBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_ic_info is invalid. Received: ", tag));
                    case 110: {
                        if (!"layout/traffic_map_highway_mode_view_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_map_highway_mode_view is invalid. Received: ", tag));
                        }
                        // Five slots are collected for traffic_map_highway_mode_view. This time
                        // HighwayModeBindingImpl.viewIdMap is supplied, so views can also be
                        // placed by their ids.
                        Object[] slots = BindingSlots.map(bindingComponent, view, 5, HighwayModeBindingImpl.viewIdMap);
                        // Slots are cast by position: 0 MotionLayout, 1 RecyclerView, 2
                        // HighwayModeListView, 3 ConstraintLayout, 4 ImageView. Each cast throws
                        // ClassCastException if its slot holds another view type.
                        ConstraintLayout constraintLayout = (ConstraintLayout) slots[3];
                        HighwayModeListView highwayModeListView = (HighwayModeListView) slots[2];
                        ImageView imageView = (ImageView) slots[4];
                        MotionLayout motionLayout = (MotionLayout) slots[0];
                        RecyclerView recyclerView = (RecyclerView) slots[1];
                        // The constructor takes the ConstraintLayout, the list view, the
                        // MotionLayout and the RecyclerView in that order, which again differs
                        // from the slot order.
                        HighwayModeBindingImpl binding = new HighwayModeBindingImpl(bindingComponent, view, constraintLayout, highwayModeListView, motionLayout, recyclerView);
                        binding.mDirtyFlags = -1L;
                        // Of the binding's views, only the motionLayout and recyclerView fields
                        // have their plain tags cleared here.
                        binding.motionLayout.setTag(null);
                        binding.recyclerView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 111:
                        if ("layout/traffic_map_parts_view_0".equals(tag)) {
                            return new TrafficMapPartsBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_map_parts_view is invalid. Received: ", tag));
                    case 112:
                        if ("layout/traffic_map_text_info_view_0".equals(tag)) {
                            return new TrafficMapTextInfoViewBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_map_text_info_view is invalid. Received: ", tag));
                    case 113: {
                        if (!"layout/traffic_map_tile_view_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_map_tile_view is invalid. Received: ", tag));
                        }
                        // The tile map layout's root is itself a CommonTileMapView. The cast fails
                        // with ClassCastException for any other root class.
                        TrafficMapViewBindingImpl binding = new TrafficMapViewBindingImpl(bindingComponent, view, (CommonTileMapView) view);
                        binding.mDirtyFlags = -1L;
                        binding.tileMapView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 114:
                        if ("layout/traffic_sapa_detail_facilities_info_item_0".equals(tag)) {
                            return new TrafficSapaFacilitiesBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_detail_facilities_info_item is invalid. Received: ", tag));
                    case 115:
                        if ("layout/traffic_sapa_detail_parking_info_item_0".equals(tag)) {
                            return new ParkingStatusBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_detail_parking_info_item is invalid. Received: ", tag));
                    case 116:
                        if ("layout/traffic_sapa_detail_sapa_facility_image_0".equals(tag)) {
                            // This case uses the positive form. On a match, the root, which must
                            // be an ImageView, is wrapped, marked fully dirty, untagged, attached
                            // under the dataBinding key and invalidated before returning.
                            ImageIconBindingImpl binding = new ImageIconBindingImpl(bindingComponent, view, (ImageView) view);
                            binding.mDirtyFlags = -1L;
                            binding.iconView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_detail_sapa_facility_image is invalid. Received: ", tag));
                    case 117:
                        if ("layout/traffic_sapa_detail_spot_info_item_0".equals(tag)) {
                            return new RoadNameTextBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_detail_spot_info_item is invalid. Received: ", tag));
                    case 118:
                        if ("layout/traffic_sapa_info_0".equals(tag)) {
                            return new SapaInfoBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_info is invalid. Received: ", tag));
                    case 119:
                        if ("layout/traffic_sapa_info_detail_fragment_0".equals(tag)) {
                            // The root of traffic_sapa_info_detail_fragment must be a
                            // RecyclerView, which becomes the binding's recyclerView.
                            SapaInfoDetailBindingImpl binding = new SapaInfoDetailBindingImpl(bindingComponent, view, (RecyclerView) view);
                            binding.mDirtyFlags = -1L;
                            binding.recyclerView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_info_detail_fragment is invalid. Received: ", tag));
                    case 120:
                        if (!"layout/traffic_sapa_summary_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for traffic_sapa_summary is invalid. Received: ", tag));
                        }
                        return new TrafficSapaSummaryBindingImpl(view, bindingComponent);
                    case 121:
                        if (!"layout/welcome_page_fragment_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for welcome_page_fragment is invalid. Received: ", tag));
                        }
                        return new WelcomePageFragmentBinding(view, bindingComponent);
                    case 122:
                        if ("layout/welcome_page_notification_item_0".equals(tag)) {
                            return new WelcomePermissionBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for welcome_page_notification_item is invalid. Received: ", tag));
                    case 123:
                        if ("layout/welcome_page_positioning_item_0".equals(tag)) {
                            return new WelcomePagePermissionBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for welcome_page_positioning_item is invalid. Received: ", tag));
                    case 124:
                        if ("layout/welcome_page_terms_item_0".equals(tag)) {
                            return new WelcomePageTermsBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for welcome_page_terms_item is invalid. Received: ", tag));
                    case 125:
                        if ("layout/widget_contents_vics_0".equals(tag)) {
                            return new DateRangeBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_contents_vics is invalid. Received: ", tag));
                    case 126:
                        if ("layout/widget_fare_search_common_route_summary_0".equals(tag)) {
                            return new TimeRangeBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_fare_search_common_route_summary is invalid. Received: ", tag));
                    case 127:
                        if ("layout/widget_fare_search_ic_text_small_layout_0".equals(tag)) {
                            return new FareSearchIcTextInputBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_fare_search_ic_text_small_layout is invalid. Received: ", tag));
                    case 128:
                        if ("layout/widget_fare_search_input_condition_0".equals(tag)) {
                            return new FareSearchConditionBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_fare_search_input_condition is invalid. Received: ", tag));
                    case 129:
                        if ("layout/widget_free_word_box_0".equals(tag)) {
                            return new FreeWordBoxBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_free_word_box is invalid. Received: ", tag));
                    case 130:
                        if ("layout/widget_function_review_sheet_0".equals(tag)) {
                            return new FunctionReviewSheetBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_function_review_sheet is invalid. Received: ", tag));
                    case 131:
                        if ("layout/widget_highway_mode_distance_text_view_0".equals(tag)) {
                            return new HighwayModeDistanceBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_highway_mode_distance_text_view is invalid. Received: ", tag));
                    case 132:
                        if ("layout/widget_highway_mode_time_text_view_0".equals(tag)) {
                            return new HighwayGuidePointTimeBinding(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_highway_mode_time_text_view is invalid. Received: ", tag));
                    case 133:
                        if ("layout/widget_sapa_facility_0".equals(tag)) {
                            return new SapaFacilitiesBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_sapa_facility is invalid. Received: ", tag));
                    case 134:
                        if ("layout/widget_sapa_facility_item_0".equals(tag)) {
                            return new SapaFacilityItemBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_sapa_facility_item is invalid. Received: ", tag));
                    case 135: {
                        if (!"layout/widget_tile_map_area_button_0".equals(tag)) {
                            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_tile_map_area_button is invalid. Received: ", tag));
                        }
                        // The root of widget_tile_map_area_button must be an AppCompatTextView. A
                        // plain TextView root would fail this cast, because TextView is its
                        // superclass.
                        DrawableTextBinding binding = new DrawableTextBinding(bindingComponent, view, (AppCompatTextView) view);
                        binding.mDirtyFlags = -1L;
                        binding.titleView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    case 136:
                        if ("layout/widget_time_text_view_0".equals(tag)) {
                            return new TimeTextBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_time_text_view is invalid. Received: ", tag));
                    case 137:
                        if ("layout/widget_unit_text_view_0".equals(tag)) {
                            return new UnitTextBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_unit_text_view is invalid. Received: ", tag));
                    case 138:
                        if ("layout/widget_web_view_layout_0".equals(tag)) {
                            // Index 138 is the last layout in name order. The two cases after it
                            // handle the layouts appended to the end of the table.
                            return new WebViewLayoutBindingImpl(view, bindingComponent);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_web_view_layout is invalid. Received: ", tag));
                    case 139:
                        if ("layout/item_ic_0".equals(tag)) {
                            // ItemIcBinding, and the class at index 140, take the component before
                            // the view.
                            return new ItemIcBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_ic is invalid. Received: ", tag));
                    case 140:
                        if ("layout/fare_search_result_member_promote_item_0".equals(tag)) {
                            return new FareSearchResultMemberPromoteItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fare_search_result_member_promote_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached when the R.layout id is not in layoutIds, meaning the layout belongs to another
        // mapper or to none. Every index from 51 to 140 has a case, so with the present table the
        // switches above do not end here.
        return null;
    }

    /**
     * ViewDataBinding.mapBindings is protected: the two layouts whose slots are mapped here reach
     * it through this subclass, which is never instantiated.
     */
    private abstract static class BindingSlots extends ViewDataBinding {
        private BindingSlots() {
            super(null, null, 0);
        }

        /**
         * A static forwarder. As a subclass, BindingSlots may call the protected static
         * mapBindings, and the enclosing class may call this nested class's static method.
         * numBindings fixes the length of the returned array: 3 for index 70 and 5 for index 110.
         */
        static Object[] map(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewsWithIds) {
            // The null in the includes position supplies no included-layout information.
            // viewsWithIds may be null when no view is to be looked up by id.
            return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
        }
    }

    /**
     * Overload for a set of root views. It builds no binding for any input: it returns null, or
     * throws when this module's layout arrives with an untagged first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before anything else is read, so views[0] below cannot go
        // out of bounds.
        if (views.length == 0) {
            return null;
        }
        // Null is returned when the layout is not in layoutIds or when the first view has a tag.
        // Example: a known id whose views[0].getTag() is "layout/toolbar_0" gives null, while the
        // same id with an untagged first view throws.
        if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // The message matches the single-view overload's, so both overloads report an untagged
        // root in the same way.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Inverse of the tag check in getDataBinder. From a view's tag string it returns the R.layout
     * id, or 0 when the tag is not one of this module's.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag short-circuits before the map is touched, and HashMap.get returns null for
        // unknown tags; both cases give 0. The first call here also runs LayoutIdLookup's static
        // block.
        if (tag == null || (num = LayoutIdLookup.layoutTagIds.get(tag)) == null) {
            return 0;
        }
        // The result is an R.layout id, ready to pass to getDataBinder, not a dense index. For
        // example, both folder variants of the area-buttons tag return
        // R.layout.layout_traffic_jam_forecast_area_buttons_view.
        return num.intValue();
    }

    /**
     * This module's mapper keeps no table of BR names, so it knows no BR id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Every localId, valid or not, gives null.
        return null;
    }
}
