/*
 * Maps the views of this module's data-binding layouts to their generated binding classes.
 * getLayoutId turns a root view's string tag into a layout resource id through LayoutTagLookup.
 * getDataBinder then turns that id into a case number through viewIdToLayoutIndex, checks the tag
 * again, and builds the binding for that layout. Ids this module does not know yield 0 or null,
 * and collectDependencies names the mappers of other modules that the data-binding runtime can
 * consult for those ids. The two static tables are filled once when the class loads and are only
 * read by the methods here, so they must list the same layouts with matching case numbers;
 * BindingSlots gives the in-place cases access to mapBindings.
 */
package com.sysazo.soldavio;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.sysazo.soldavio.view.map.widget.VicsTimeView;
import com.sysazo.soldavio.view.map.widget.compose.rainfall.RainfallSlidersView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sysazo.local.trafficmap.R;

import app.databinding2.PlaceholderBindingImpl;
import app.databinding2.FrozenRoadTimeSliderBinding;
import app.databinding2.EventDetailImageBindingImpl;
import app.databinding2.SummaryItemBindingImpl;
import app.databinding2.LiveCameraButtonBinding;
import app.databinding2.TextItemBindingImpl;
import app.databinding2.FireWorkEventDetailBinding;
import app.databinding2.MapCompassBindingImpl;
import app.databinding2.ContainerBindingImpl;
import app.databinding2.MapControlBinding;
import app.databinding2.OrbisButtonBinding;
import app.databinding2.MapCopyrightBinding;
import app.databinding2.MapOverlayBinding;
import app.databinding2.RainfallSlidersBindingImpl;
import app.databinding2.MapWidgetsBinding;
import app.databinding2.SnowDepthTimeBinding;
import app.databinding2.TrackingMapLayoutBinding;
import app.databinding2.MapBottomMenuBinding;
import app.databinding2.VicsTimeBinding;
import app.databinding2.MapControlsBinding;
import app.databinding2.TrackingMapTyphoonInfoBindingImpl;
import app.databinding2.VicsTimeBindingImpl;
import app.databinding2.TextValueBindingImpl;
import app.databinding2.DetailInfoBindingImpl;
import app.databinding2.RainfallSeekBoxBindingImpl;
import app.databinding2.ShapeableImageViewBindingImpl;
import app.databinding2.TyphoonDetailBinding;
import app.databinding2.ZoomControlBindingImpl;
import bindings.ImageListItemBinding;
import app.databinding2.CopyrightBindingImpl;
import app.databinding2.BaseViewBindingImpl;
import bindings.CurrentPositionImageButtonBinding;
import app.databinding2.TrackingEventDetailBindingImpl;
import app.databinding2.FrozenRoadSeekBoxBindingImpl;
import app.databinding2.LabelTextBindingImpl;


/**
 * Instances hold no state of their own: every lookup goes through the two static tables, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the case numbers used in getDataBinder.
    public static final SparseIntArray viewIdToLayoutIndex;

    static {
        // Capacity 35 matches the 35 entries put below. Case numbers start at 1 because
        // SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout
        // this module does not own; a layout stored under 0 could never reach its case.
        viewIdToLayoutIndex = new SparseIntArray(35);
        // Each number must equal a case label in the single-view getDataBinder, and each key must
        // also be reachable through a tag in LayoutTagLookup; for example
        // R.layout.fragment_soldavio_map maps to 4, and case 4 accepts both tags of that layout.
        viewIdToLayoutIndex.put(R.layout.dialog_event_detail_image_view_pager, 1);
        viewIdToLayoutIndex.put(R.layout.dialog_event_detail_image_view_pager_item, 2);
        viewIdToLayoutIndex.put(R.layout.fragment_soldavio, 3);
        viewIdToLayoutIndex.put(R.layout.fragment_soldavio_map, 4);
        viewIdToLayoutIndex.put(R.layout.fragment_soldavio_tracking, 5);
        viewIdToLayoutIndex.put(R.layout.tracking_map_default_layout, 6);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_description_item, 7);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_image_item, 8);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_image_list_item, 9);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_margin_item, 10);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_member_promote_item, 11);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_section_title, 12);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_spot_no_data_item, 13);
        viewIdToLayoutIndex.put(R.layout.tracking_map_event_detail_summary_item, 14);
        viewIdToLayoutIndex.put(R.layout.tracking_map_fire_work_layout, 15);
        viewIdToLayoutIndex.put(R.layout.tracking_map_flood_layout, 16);
        viewIdToLayoutIndex.put(R.layout.tracking_map_frozen_road_layout, 17);
        viewIdToLayoutIndex.put(R.layout.tracking_map_rain_fall_layout, 18);
        viewIdToLayoutIndex.put(R.layout.tracking_map_snow_depth_layout, 19);
        viewIdToLayoutIndex.put(R.layout.tracking_map_typhoon_info_detail_fragment, 20);
        viewIdToLayoutIndex.put(R.layout.tracking_map_typhoon_info_detail_item, 21);
        viewIdToLayoutIndex.put(R.layout.tracking_map_typhoon_layout, 22);
        viewIdToLayoutIndex.put(R.layout.widget_copyright_view, 23);
        viewIdToLayoutIndex.put(R.layout.widget_current_position_image_button, 24);
        viewIdToLayoutIndex.put(R.layout.widget_frozen_road_map_bottom_area, 25);
        viewIdToLayoutIndex.put(R.layout.widget_frozen_road_seekbar_box, 26);
        viewIdToLayoutIndex.put(R.layout.widget_live_camera_change_image_button, 27);
        viewIdToLayoutIndex.put(R.layout.widget_map_compass_view, 28);
        viewIdToLayoutIndex.put(R.layout.widget_orbis_change_image_button, 29);
        viewIdToLayoutIndex.put(R.layout.widget_rainfall_seekbar_box, 30);
        viewIdToLayoutIndex.put(R.layout.widget_snow_depth_bottom_menu, 31);
        viewIdToLayoutIndex.put(R.layout.widget_traffic_map_vics_time, 32);
        viewIdToLayoutIndex.put(R.layout.widget_vics_time_view, 33);
        viewIdToLayoutIndex.put(R.layout.widget_whether_map_bottom_area, 34);
        // Adding a layout takes three matching edits: a key here with the next number, 36; a case
        // 36 in getDataBinder; and its tag strings in LayoutTagLookup. A repeated key would
        // silently replace the earlier number, because SparseIntArray.put overwrites.
        viewIdToLayoutIndex.put(R.layout.widget_zoom_controller_view, 35);
    }

    // Maps root view tags to layout resource ids.
    public static final class LayoutTagLookup {

        /**
         * 36 is one more than the 35 layouts because fragment_soldavio_map has two tag variants.
         */
        public static final HashMap<String, Integer> layoutTagToId = new HashMap<>(36);

        static {
            // Keys are the exact strings that root views carry as tags, and getLayoutId looks them
            // up verbatim, so folder prefix, name and the _0 suffix must match the tag literals
            // compared in getDataBinder as well.
            layoutTagToId.put("layout/dialog_event_detail_image_view_pager_0", R.layout.dialog_event_detail_image_view_pager);
            layoutTagToId.put("layout/dialog_event_detail_image_view_pager_item_0", R.layout.dialog_event_detail_image_view_pager_item);
            layoutTagToId.put("layout/fragment_soldavio_0", R.layout.fragment_soldavio);
            // This registers both the landscape and the default tag for fragment_soldavio_map, so
            // getLayoutId can resolve either one to the same id.
            layoutTagToId.put("layout-land/fragment_soldavio_map_0", R.layout.fragment_soldavio_map);
            layoutTagToId.put("layout/fragment_soldavio_map_0", R.layout.fragment_soldavio_map);
            layoutTagToId.put("layout/fragment_soldavio_tracking_0", R.layout.fragment_soldavio_tracking);
            layoutTagToId.put("layout/tracking_map_default_layout_0", R.layout.tracking_map_default_layout);
            layoutTagToId.put("layout/tracking_map_event_detail_description_item_0", R.layout.tracking_map_event_detail_description_item);
            layoutTagToId.put("layout/tracking_map_event_detail_image_item_0", R.layout.tracking_map_event_detail_image_item);
            layoutTagToId.put("layout/tracking_map_event_detail_image_list_item_0", R.layout.tracking_map_event_detail_image_list_item);
            layoutTagToId.put("layout/tracking_map_event_detail_margin_item_0", R.layout.tracking_map_event_detail_margin_item);
            layoutTagToId.put("layout/tracking_map_event_detail_member_promote_item_0", R.layout.tracking_map_event_detail_member_promote_item);
            layoutTagToId.put("layout/tracking_map_event_detail_section_title_0", R.layout.tracking_map_event_detail_section_title);
            layoutTagToId.put("layout/tracking_map_event_detail_spot_no_data_item_0", R.layout.tracking_map_event_detail_spot_no_data_item);
            layoutTagToId.put("layout/tracking_map_event_detail_summary_item_0", R.layout.tracking_map_event_detail_summary_item);
            layoutTagToId.put("layout/tracking_map_fire_work_layout_0", R.layout.tracking_map_fire_work_layout);
            layoutTagToId.put("layout/tracking_map_flood_layout_0", R.layout.tracking_map_flood_layout);
            layoutTagToId.put("layout/tracking_map_frozen_road_layout_0", R.layout.tracking_map_frozen_road_layout);
            layoutTagToId.put("layout/tracking_map_rain_fall_layout_0", R.layout.tracking_map_rain_fall_layout);
            layoutTagToId.put("layout/tracking_map_snow_depth_layout_0", R.layout.tracking_map_snow_depth_layout);
            layoutTagToId.put("layout/tracking_map_typhoon_info_detail_fragment_0", R.layout.tracking_map_typhoon_info_detail_fragment);
            layoutTagToId.put("layout/tracking_map_typhoon_info_detail_item_0", R.layout.tracking_map_typhoon_info_detail_item);
            layoutTagToId.put("layout/tracking_map_typhoon_layout_0", R.layout.tracking_map_typhoon_layout);
            layoutTagToId.put("layout/widget_copyright_view_0", R.layout.widget_copyright_view);
            layoutTagToId.put("layout/widget_current_position_image_button_0", R.layout.widget_current_position_image_button);
            layoutTagToId.put("layout/widget_frozen_road_map_bottom_area_0", R.layout.widget_frozen_road_map_bottom_area);
            layoutTagToId.put("layout/widget_frozen_road_seekbar_box_0", R.layout.widget_frozen_road_seekbar_box);
            layoutTagToId.put("layout/widget_live_camera_change_image_button_0", R.layout.widget_live_camera_change_image_button);
            layoutTagToId.put("layout/widget_map_compass_view_0", R.layout.widget_map_compass_view);
            layoutTagToId.put("layout/widget_orbis_change_image_button_0", R.layout.widget_orbis_change_image_button);
            layoutTagToId.put("layout/widget_rainfall_seekbar_box_0", R.layout.widget_rainfall_seekbar_box);
            layoutTagToId.put("layout/widget_snow_depth_bottom_menu_0", R.layout.widget_snow_depth_bottom_menu);
            layoutTagToId.put("layout/widget_traffic_map_vics_time_0", R.layout.widget_traffic_map_vics_time);
            layoutTagToId.put("layout/widget_vics_time_view_0", R.layout.widget_vics_time_view);
            layoutTagToId.put("layout/widget_whether_map_bottom_area_0", R.layout.widget_whether_map_bottom_area);
            // Every id stored in this map is also a key of viewIdToLayoutIndex, so any tag listed
            // here leads getDataBinder to a case rather than to its null return.
            layoutTagToId.put("layout/widget_zoom_controller_view_0", R.layout.widget_zoom_controller_view);
        }
    }

    /**
     * Returns the mappers of the libraries and modules this one depends on, so a layout id this
     * class answers with 0 or null can still be resolved by one of them.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below. A new list and new mapper instances are
        // built on each call; nothing is cached in this class.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sysazo.common.DataBinderMapperImpl());
        result.add(new com.sysazo.customwidget.tileimagemap.DataBinderMapperImpl());
        result.add(new com.sysazo.data.DataBinderMapperImpl());
        result.add(new com.wada811.databinding.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // SparseIntArray.get returns 0 when layoutId is not a key, for instance a layout owned by
        // one of the dependency mappers.
        int localizedLayoutId = viewIdToLayoutIndex.get(layoutId);
        // The tag is read and checked only for layouts this module owns, so views of other layouts
        // are never required to carry a tag here.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to any layout variant, so this fails with a
            // plain RuntimeException rather than the IllegalArgumentException the cases throw for
            // a wrong tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so a tag that is not a String is
            // simply unequal and ends in that case's IllegalArgumentException, never a
            // ClassCastException. Every value stored in viewIdToLayoutIndex has a case, and each
            // case either returns a binding or throws, so the switch has no default branch to fall
            // into.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/dialog_event_detail_image_view_pager_0".equals(tag)) {
                        return new EventDetailImageBindingImpl(view, component);
                    }
                    // Intrinsics.stringPlus appends the tag's string form to the message, so a
                    // root tagged "layout/other_0" yields an exception text ending in "Received:
                    // layout/other_0".
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_event_detail_image_view_pager is invalid. Received: ", tag));
                case 2:
                    if ("layout/dialog_event_detail_image_view_pager_item_0".equals(tag)) {
                        return new TextItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_event_detail_image_view_pager_item is invalid. Received: ", tag));
                case 3:
                    if ("layout/fragment_soldavio_0".equals(tag)) {
                        return new ContainerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_soldavio is invalid. Received: ", tag));
                case 4:
                    // fragment_soldavio_map has a landscape and a default variant under one
                    // layout id. Each tag gets its own binding class, so both checks must stay
                    // inside case 4.
                    if ("layout-land/fragment_soldavio_map_0".equals(tag)) {
                        return new MapCopyrightBinding(view, component);
                    }
                    // Reached only when the tag is not the landscape one; a tag matching neither
                    // literal falls through to the throw below.
                    if ("layout/fragment_soldavio_map_0".equals(tag)) {
                        return new MapCopyrightBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_soldavio_map is invalid. Received: ", tag));
                case 5:
                    if ("layout/fragment_soldavio_tracking_0".equals(tag)) {
                        return new TrackingMapLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_soldavio_tracking is invalid. Received: ", tag));
                case 6:
                    if ("layout/tracking_map_default_layout_0".equals(tag)) {
                        return new MapControlsBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_default_layout is invalid. Received: ", tag));
                case 7:
                    if ("layout/tracking_map_event_detail_description_item_0".equals(tag)) {
                        return new TextValueBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_description_item is invalid. Received: ", tag));
                case 8:
                    if ("layout/tracking_map_event_detail_image_item_0".equals(tag)) {
                        // Binding built in place: bind the child view, mark all dirty and attach to the root.
                        ShapeableImageViewBindingImpl binding = new ShapeableImageViewBindingImpl(component, view,
                                (ShapeableImageView) BindingSlots.map(component, view, 1)[0]);
                        // -1L sets every bit of the 64-bit flag mask, so every bound expression
                        // counts as changed on the first evaluation.
                        binding.setDirtyFlags(-1L);
                        // The child's tag was only needed so mapBindings could find it; it is
                        // cleared once the view is held in the binding's field.
                        binding.imageView.setTag(null);
                        // Storing the binding under the dataBinding key lets the library fetch it
                        // from the root later, for example through DataBindingUtil.getBinding.
                        // This keyed tag is kept apart from the plain tag read by getTag(), so the
                        // root still carries its layout tag string.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        // Requests a rebind so the new binding applies its values without waiting
                        // for a variable to be set.
                        binding.invalidateAll();
                        // Returned only after the binding is fully attached, matching what the
                        // plain constructor calls in the other cases hand back.
                        return binding;
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_image_item is invalid. Received: ", tag));
                case 9:
                    if ("layout/tracking_map_event_detail_image_list_item_0".equals(tag)) {
                        return new ImageListItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_image_list_item is invalid. Received: ", tag));
                case 10:
                    if ("layout/tracking_map_event_detail_margin_item_0".equals(tag)) {
                        return new BaseViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_margin_item is invalid. Received: ", tag));
                case 11:
                    if ("layout/tracking_map_event_detail_member_promote_item_0".equals(tag)) {
                        return new TrackingEventDetailBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_member_promote_item is invalid. Received: ", tag));
                case 12:
                    if ("layout/tracking_map_event_detail_section_title_0".equals(tag)) {
                        return new LabelTextBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_section_title is invalid. Received: ", tag));
                case 13:
                    if ("layout/tracking_map_event_detail_spot_no_data_item_0".equals(tag)) {
                        return new PlaceholderBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_spot_no_data_item is invalid. Received: ", tag));
                case 14:
                    if ("layout/tracking_map_event_detail_summary_item_0".equals(tag)) {
                        return new SummaryItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_event_detail_summary_item is invalid. Received: ", tag));
                case 15:
                    if ("layout/tracking_map_fire_work_layout_0".equals(tag)) {
                        return new FireWorkEventDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_fire_work_layout is invalid. Received: ", tag));
                case 16:
                    if ("layout/tracking_map_flood_layout_0".equals(tag)) {
                        return new MapControlBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_flood_layout is invalid. Received: ", tag));
                case 17:
                    if ("layout/tracking_map_frozen_road_layout_0".equals(tag)) {
                        return new MapOverlayBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_frozen_road_layout is invalid. Received: ", tag));
                case 18:
                    if ("layout/tracking_map_rain_fall_layout_0".equals(tag)) {
                        return new MapWidgetsBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_rain_fall_layout is invalid. Received: ", tag));
                case 19:
                    if ("layout/tracking_map_snow_depth_layout_0".equals(tag)) {
                        return new MapBottomMenuBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_snow_depth_layout is invalid. Received: ", tag));
                case 20:
                    if ("layout/tracking_map_typhoon_info_detail_fragment_0".equals(tag)) {
                        return new TrackingMapTyphoonInfoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_typhoon_info_detail_fragment is invalid. Received: ", tag));
                case 21:
                    if ("layout/tracking_map_typhoon_info_detail_item_0".equals(tag)) {
                        return new DetailInfoBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_typhoon_info_detail_item is invalid. Received: ", tag));
                case 22:
                    if ("layout/tracking_map_typhoon_layout_0".equals(tag)) {
                        return new TyphoonDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for tracking_map_typhoon_layout is invalid. Received: ", tag));
                case 23:
                    if ("layout/widget_copyright_view_0".equals(tag)) {
                        return new CopyrightBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_copyright_view is invalid. Received: ", tag));
                case 24:
                    if ("layout/widget_current_position_image_button_0".equals(tag)) {
                        return new CurrentPositionImageButtonBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_current_position_image_button is invalid. Received: ", tag));
                case 25:
                    if ("layout/widget_frozen_road_map_bottom_area_0".equals(tag)) {
                        return new FrozenRoadSeekBoxBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_frozen_road_map_bottom_area is invalid. Received: ", tag));
                case 26:
                    if ("layout/widget_frozen_road_seekbar_box_0".equals(tag)) {
                        return new FrozenRoadTimeSliderBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_frozen_road_seekbar_box is invalid. Received: ", tag));
                case 27:
                    if ("layout/widget_live_camera_change_image_button_0".equals(tag)) {
                        return new LiveCameraButtonBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_live_camera_change_image_button is invalid. Received: ", tag));
                case 28:
                    if ("layout/widget_map_compass_view_0".equals(tag)) {
                        return new MapCompassBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_map_compass_view is invalid. Received: ", tag));
                case 29:
                    if ("layout/widget_orbis_change_image_button_0".equals(tag)) {
                        return new OrbisButtonBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_orbis_change_image_button is invalid. Received: ", tag));
                case 30:
                    if ("layout/widget_rainfall_seekbar_box_0".equals(tag)) {
                        // Same in-place construction as case 8, with one slot whose view must be a
                        // RainfallSlidersView for the cast to succeed.
                        RainfallSlidersBindingImpl binding = new RainfallSlidersBindingImpl(component, view,
                                (RainfallSlidersView) BindingSlots.map(component, view, 1)[0]);
                        binding.setDirtyFlags(-1L);
                        // Only the slot view is untagged; the root keeps its plain layout tag, and
                        // the binding goes under the separate dataBinding key on the next line.
                        binding.slidersView.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_rainfall_seekbar_box is invalid. Received: ", tag));
                case 31:
                    if ("layout/widget_snow_depth_bottom_menu_0".equals(tag)) {
                        return new SnowDepthTimeBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_snow_depth_bottom_menu is invalid. Received: ", tag));
                case 32:
                    if ("layout/widget_traffic_map_vics_time_0".equals(tag)) {
                        return new VicsTimeBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_traffic_map_vics_time is invalid. Received: ", tag));
                case 33:
                    if ("layout/widget_vics_time_view_0".equals(tag)) {
                        // Two slots are mapped here. Index 0 is cast to VicsTimeView and index 1
                        // to TextView, while the constructor takes the label first, so the array
                        // order and the argument order differ; the indexes must stay paired with
                        // their casts or the casts fail.
                        Object[] boundViews = BindingSlots.map(component, view, 2);
                        VicsTimeBindingImpl binding = new VicsTimeBindingImpl(component, view,
                                (TextView) boundViews[1], (VicsTimeView) boundViews[0]);
                        // This case writes the flag field directly rather than calling
                        // setDirtyFlags, using the same all-bits value -1L as cases 8 and 30.
                        binding.mDirtyFlags = -1L;
                        // Both slot views lose their plain tags before the binding is attached to
                        // the root, as in the single-slot cases.
                        binding.labelView.setTag(null);
                        binding.vicsTimeView.setTag(null);
                        // Attaching comes before invalidateAll here too, so the rebind is
                        // requested on a binding the root already points to.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_vics_time_view is invalid. Received: ", tag));
                case 34:
                    if ("layout/widget_whether_map_bottom_area_0".equals(tag)) {
                        return new RainfallSeekBoxBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_whether_map_bottom_area is invalid. Received: ", tag));
                case 35:
                    if ("layout/widget_zoom_controller_view_0".equals(tag)) {
                        return new ZoomControlBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_zoom_controller_view is invalid. Received: ", tag));
            }
        }
        // Reached only for ids absent from viewIdToLayoutIndex, telling the caller that this
        // mapper does not own the layout; a known id never gets here, since each case returns or
        // throws.
        return null;
    }

    /**
     * Overload for layouts inflated as several root views. An empty array returns null at once;
     * for a known id only the first view's tag is checked, and null is returned even when that tag
     * is valid, because no case here builds a binding from several roots.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // Checked before views[0] is read, so an empty array never raises
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // The same 0-means-unknown rule as the single-view overload applies: unknown ids skip the
        // tag check entirely.
        int localizedLayoutId = viewIdToLayoutIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is examined; the remaining views are not inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a root view's tag string into a layout id. Example:
     * "layout-land/fragment_soldavio_map_0" and "layout/fragment_soldavio_map_0" both give
     * R.layout.fragment_soldavio_map, while "layout/other_0" gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // HashMap would accept a null key as well; this shortcut just answers 0 before any lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.layoutTagToId.get(tag);
        // 0 is the shared value for an unknown tag, the same value viewIdToLayoutIndex.get returns
        // for an unknown id. Unboxing happens only after the null check, so a missing tag cannot
        // cause a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This module's mapper keeps no table of BR names, so it knows no BR id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The same null comes back for every localId, whatever its value.
        return null;
    }

    /**
     * ViewDataBinding.mapBindings is protected: the layouts whose slots are mapped here reach it
     * through this subclass, which is never instantiated.
     */
    private abstract static class BindingSlots extends ViewDataBinding {
        /**
         * The private constructor only satisfies ViewDataBinding's constructor; the class is
         * abstract and has no subclass in this file, so the null arguments and zero binding count
         * are never passed at run time.
         */
        private BindingSlots() {
            super(null, null, 0);
        }

        /**
         * Static, so it works without an instance. It returns an array of numBindings entries that
         * mapBindings fills from the root's view tree; the two null arguments supply no included
         * layouts and no id-only views. Callers must request exactly as many slots as their
         * binding constructor reads, e.g. 1 for cases 8 and 30 and 2 for case 33.
         */
        static Object[] map(DataBindingComponent bindingComponent, View root, int numBindings) {
            // The call inherits mapBindings's behaviour unchanged; this wrapper adds nothing but
            // access from the enclosing mapper.
            return mapBindings(bindingComponent, root, numBindings, null, null);
        }
    }
}
