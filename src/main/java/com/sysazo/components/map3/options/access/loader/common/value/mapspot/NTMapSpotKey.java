/*
 * Compares map spot requests by all four fields, so two requests share a key only when tags, area,
 * unit and filters all match.
 */
package com.sysazo.components.map3.options.access.loader.common.value.mapspot;

import app.traffic.ValueUnit;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Key of the map spots asked for: their tags (sorted), the area, the unit of their values and the
 * filters on their properties.
 */
public class NTMapSpotKey {

    private final List<String> mTagList;
    private final String mNvmfareaId;
    private final ValueUnit mValueUnit;
    private final Map<String, String> mFilters;

    public NTMapSpotKey(List<String> tagList, String nvmfareaId, ValueUnit valueUnit, Map<String, String> filters) {
        mTagList = tagList;
        mNvmfareaId = nvmfareaId;
        mValueUnit = valueUnit;
        mFilters = filters;
    }

    public List<String> getTagList() {
        return mTagList;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapSpotKey)) {
            return false;
        }
        NTMapSpotKey other = (NTMapSpotKey) o;
        // The tag list is called directly, so it must not be null here. List.equals is
        // order-sensitive, so ["a","b"] and ["b","a"] differ, which is why the tags must come
        // sorted. The unit is compared by identity, and the filter map regardless of entry order.
        return mTagList.equals(other.mTagList) && Objects.equals(mNvmfareaId, other.mNvmfareaId)
                && mValueUnit == other.mValueUnit && Objects.equals(mFilters, other.mFilters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTagList, mNvmfareaId, mValueUnit, mFilters);
    }
}
