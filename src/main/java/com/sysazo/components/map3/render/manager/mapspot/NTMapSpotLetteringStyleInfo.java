/*
 * Describes how map-spot lettering is styled: a label style per RouteState plus an optional
 * bounding-box margin, zoom range, grouping option and priority. Instances come from Builder.
 * overwrite layers a senior instance over this one and returns a new object in which each option
 * the senior set wins, and label styles for the same route state are merged. Unset options stay
 * null so the merge can tell them from explicit values, while the margin and priority getters fall
 * back to 0.
 */
package com.sysazo.components.map3.render.manager.mapspot;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.HashMap;
import java.util.Map;

import app.traffic.RouteState;

public class NTMapSpotLetteringStyleInfo {

    private static final int DEFAULT_PRIORITY = 0;
    private static final float DEFAULT_BBOX_MARGIN = 0.0F;

    private Map<RouteState, NTMapSpotLetteringLabelStyle> mLabelStyleMap;
    private Float mBoundingBoxMargin;
    private NTZoomRange mZoomRange;
    private NTMapSpotLetteringGroupingOption mGroupingOption;
    private Integer mPriority;

    /**
     * The built instance keeps the builder's own map rather than a copy, so labelStyle calls made
     * on that builder after build also show up here.
     */
    private NTMapSpotLetteringStyleInfo(Builder builder) {
        mLabelStyleMap = builder.mLabelStyleMap;
        mBoundingBoxMargin = builder.mBoundingBoxMargin;
        mZoomRange = builder.mZoomRange;
        mPriority = builder.mPriority;
        mGroupingOption = builder.mGroupingOption;
    }

    /**
     * Only the label map is reallocated, so overwrite can put entries into the copy without
     * changing the instance it was called on.
     */
    private NTMapSpotLetteringStyleInfo(NTMapSpotLetteringStyleInfo source) {
        // オプションを個別に複製
        mLabelStyleMap = new HashMap<>(source.mLabelStyleMap);
        mBoundingBoxMargin = source.mBoundingBoxMargin;
        mZoomRange = source.mZoomRange;
        mPriority = source.mPriority;
        mGroupingOption = source.mGroupingOption;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null side has nothing to contribute; when both are present the senior style is merged into
     * the target by its own overwrite.
     */
    private NTMapSpotLetteringLabelStyle overwriteLabelStyle(NTMapSpotLetteringLabelStyle target, NTMapSpotLetteringLabelStyle another) {
        if (another == null) {
            return target;
        } else if (target == null) {
            return another;
        } else {
            return target.overwrite(another);
        }
    }

    public float getBoundingBoxMargin() {
        if (mBoundingBoxMargin == null) {
            return DEFAULT_BBOX_MARGIN;
        }
        return mBoundingBoxMargin;
    }

    public NTMapSpotLetteringGroupingOption getGroupingOption() {
        return mGroupingOption;
    }

    /**
     * Returns null for a state with no entry, with no fallback to the DEFAULT entry.
     */
    public NTMapSpotLetteringLabelStyle getLabelStyle(RouteState key) {
        return mLabelStyleMap.get(key);
    }

    public int getPriority() {
        if (mPriority == null) {
            return DEFAULT_PRIORITY;
        }
        return mPriority;
    }

    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    /**
     * Example: this has priority 3 and DEFAULT style A, and the senior has no priority, margin 2
     * and DEFAULT style B. The result keeps priority 3, takes margin 2 and holds A.overwrite(B). A
     * null senior yields a plain copy.
     */
    public NTMapSpotLetteringStyleInfo overwrite(NTMapSpotLetteringStyleInfo senior) {
        NTMapSpotLetteringStyleInfo overwritten = new NTMapSpotLetteringStyleInfo(this);
        if (senior == null) {
            return overwritten;
        }
        // Only states present in either map are touched, so a state absent from both gains no null
        // entry.
        for (RouteState routeState : RouteState.values()) {
            if (overwritten.mLabelStyleMap.containsKey(routeState)
                    || senior.mLabelStyleMap.containsKey(routeState)) {
                NTMapSpotLetteringLabelStyle labelStyle = overwriteLabelStyle(overwritten.mLabelStyleMap.get(routeState), senior.mLabelStyleMap.get(routeState));
                overwritten.mLabelStyleMap.put(routeState, labelStyle);
            }
        }
        if (senior.mBoundingBoxMargin != null) {
            overwritten.mBoundingBoxMargin = senior.mBoundingBoxMargin;
        }
        if (senior.mZoomRange != null) {
            overwritten.mZoomRange = senior.mZoomRange;
        }
        if (senior.mPriority != null) {
            overwritten.mPriority = senior.mPriority;
        }
        if (senior.mGroupingOption != null) {
            overwritten.mGroupingOption = senior.mGroupingOption;
        }
        return overwritten;
    }

    public static class Builder {

        private Map<RouteState, NTMapSpotLetteringLabelStyle> mLabelStyleMap;
        /**
         * Null marks an option never set. An explicit priority(0) or bboxMargin(0) is non-null, so
         * as the senior in overwrite it still replaces the other instance's value.
         */
        private Float mBoundingBoxMargin = null;
        private NTZoomRange mZoomRange = null;
        private NTMapSpotLetteringGroupingOption mGroupingOption = null;
        private Integer mPriority = null;

        private Builder() {
            mLabelStyleMap = new HashMap<>();
        }

        public Builder labelStyle(final NTMapSpotLetteringLabelStyle labelStyle) {
            return labelStyle(RouteState.DEFAULT, labelStyle);
        }

        public Builder labelStyle(RouteState key, final NTMapSpotLetteringLabelStyle labelStyle) {
            mLabelStyleMap.put(key, labelStyle);
            return this;
        }

        public Builder bboxMargin(float margin) {
            mBoundingBoxMargin = margin;
            return this;
        }

        public NTMapSpotLetteringStyleInfo build() {
            return new NTMapSpotLetteringStyleInfo(this);
        }

        public Builder groupingOption(final NTMapSpotLetteringGroupingOption groupingOption) {
            mGroupingOption = groupingOption;
            return this;
        }

        public Builder priority(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder zoomRange(NTZoomRange zoomRange) {
            mZoomRange = zoomRange;
            return this;
        }
    }
}
