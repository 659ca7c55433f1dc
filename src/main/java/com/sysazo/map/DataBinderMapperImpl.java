/*
 * Data-binding mapper for this module that builds no binding itself and hands other layouts to the
 * three dependency mappers it lists. Both getDataBinder overloads only check that a view whose
 * layout id carries a positive flag has a tag, then return null. getLayoutId looks a tag up in the
 * layoutIds table, with 0 for a tag it does not know. Both tables are created empty here.
 */
package com.sysazo.map;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray viewTagFlags = new SparseIntArray(0);

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sysazo.common.DataBinderMapperImpl());
        result.add(new com.sysazo.data.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id with no entry, so the tag check runs only for ids
        // mapped to a positive flag.
        int tagFlag = viewTagFlags.get(layoutId);
        if (tagFlag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                                   int layoutId) {
        // An empty array has no first view to inspect, so null is returned before views[0] is
        // read.
        if (views.length == 0) {
            return null;
        }

        int tagFlag = viewTagFlags.get(layoutId);
        if (tagFlag > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * This module's mapper keeps no table of BR names, so it knows no BR id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
