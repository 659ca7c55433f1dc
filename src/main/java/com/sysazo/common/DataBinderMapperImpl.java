/*
 * Resolves data binding classes for six layouts of this module. getLayoutId turns a root view's
 * tag into a layout resource id through TagIdMap. getDataBinder turns that id into a code from
 * resourceLayoutCodes, checks the view's tag against the expected string and constructs the
 * matching binding class. A layout this mapper does not know gives 0 or null, and
 * collectDependencies returns the two other mappers that the data binding runtime also consults.
 */
package com.sysazo.common;

import binding.BottomSheetThumbBinding;
import binding.ContentsVerticalDividerBinding;
import binding.ContentsVerticalDotDividerBinding;
import binding.WidgetDialogProgressBinding;
import binding.WidgetProgressOverViewWithMessageBinding;
import binding.WidgetSmallProgressLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.trafficmap.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding codes used below.
    public static final SparseIntArray resourceLayoutCodes = new SparseIntArray(6);

    static {
        // SparseIntArray.get returns 0 for a missing key, so codes start at 1 and 0 marks a layout
        // owned by another mapper; a new layout needs a code here, a case in getDataBinder and an
        // entry in TagIdMap.
        resourceLayoutCodes.put(R.layout.bottom_sheet_thumb, 1);

        resourceLayoutCodes.put(R.layout.contents_vertical_divider, 2);

        resourceLayoutCodes.put(R.layout.contents_vertical_dot_divider, 3);

        resourceLayoutCodes.put(R.layout.widget_dialog_progress, 4);

        resourceLayoutCodes.put(R.layout.widget_progress_over_view_with_message, 5);

        resourceLayoutCodes.put(R.layout.widget_small_progress_layout, 6);

    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below: the data binding library's base
        // adapters mapper and the com.sysazo.data module's mapper.
        ArrayList<DataBinderMapper> binderMappers =
                new ArrayList<>(2);
        binderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        binderMappers.add(new com.sysazo.data.DataBinderMapperImpl());
        return binderMappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                               int layoutId) {
        // An unknown layoutId gives 0, which skips the tag checks and returns null so another
        // mapper can handle the layout.
        int localizedLayoutId = resourceLayoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, and a known layout inflated without a tag
            // throws RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Each case accepts only the exact tag "layout/<layout name>_0". For example,
                    // R.layout.bottom_sheet_thumb with that tag yields a BottomSheetThumbBinding,
                    // while the same id with any other tag throws IllegalArgumentException naming
                    // the tag received.
                    if ("layout/bottom_sheet_thumb_0".equals(tag)) {
                        return new BottomSheetThumbBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for bottom_sheet_thumb is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/contents_vertical_divider_0".equals(tag)) {
                        // Cases 2 and 3 pass the component first and the view second, the reverse
                        // of the other cases, so each call's argument order follows its binding
                        // class's constructor.
                        return new ContentsVerticalDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for contents_vertical_divider is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/contents_vertical_dot_divider_0".equals(tag)) {
                        return new ContentsVerticalDotDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for contents_vertical_dot_divider is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/widget_dialog_progress_0".equals(tag)) {
                        return new WidgetDialogProgressBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_dialog_progress is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/widget_progress_over_view_with_message_0".equals(tag)) {
                        return new WidgetProgressOverViewWithMessageBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_progress_over_view_with_message is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/widget_small_progress_layout_0".equals(tag)) {
                        return new WidgetSmallProgressLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for widget_small_progress_layout is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component,
                                               View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below always exists.
        if (views.length == 0) {
            return null;
        }
        // For a known layout this only checks that the first view has a tag; every path then
        // returns null.
        int localizedLayoutId = resourceLayoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag the map does not hold.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/widget_dialog_progress_0" gives R.layout.widget_dialog_progress,
        // while an unknown tag gets null from the map and so 0.
        Integer tmpVal = TagIdMap.layoutTagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reverse table from root view tag to layout resource id, read by getLayoutId; its keys are
     * the same strings getDataBinder checks.
     */
    public static final class TagIdMap {
        public static final HashMap<String, Integer> layoutTagIds = new HashMap<>(6);

        static {
            layoutTagIds.put("layout/bottom_sheet_thumb_0", R.layout.bottom_sheet_thumb);
            layoutTagIds.put("layout/contents_vertical_divider_0", R.layout.contents_vertical_divider);
            layoutTagIds.put("layout/contents_vertical_dot_divider_0", R.layout.contents_vertical_dot_divider);
            layoutTagIds.put("layout/widget_dialog_progress_0", R.layout.widget_dialog_progress);
            layoutTagIds.put("layout/widget_progress_over_view_with_message_0", R.layout.widget_progress_over_view_with_message);
            layoutTagIds.put("layout/widget_small_progress_layout_0", R.layout.widget_small_progress_layout);
        }
    }

    /**
     * This module's mapper keeps no table of BR names, so it knows no BR id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
