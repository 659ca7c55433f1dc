/*
 * Holds the lettering labels of one batch and releases their per-route-state resources on dispose.
 * Each style's marker is released, and each attached item is handed the render context through
 * prepare before the item list is emptied.
 */
package com.sysazo.components.map3.render.manager.mapspot.type;

import app.lettering.LetteringItem;
import app.lettering.LetteringStyle;
import app.lettering.MapSpotLettering;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import render.gl.RenderContext;

import marker.Marker;

import app.traffic.RouteState;

public class NTMapSpotLetteringItem {

    private List<MapSpotLettering> mLabelList;

    /**
     * @return the label list
     */
    public List<MapSpotLettering> getLabelList() {
        return mLabelList;
    }

    /**
     * Sets the label list.
     *
     * @param aLabelList the new list
     */
    public void setLabelList(final List<MapSpotLettering> aLabelList) {
        mLabelList = aLabelList;
    }

    /**
     * setLabelList must have been called and every label's styles map must be non-null, or the
     * loops throw NullPointerException. Styles without a marker or items are skipped.
     */
    public void dispose(RenderContext context) {
        for (MapSpotLettering label : mLabelList) {
            for (Map.Entry<RouteState, LetteringStyle> style: label.styles.entrySet()) {
                Marker marker = style.getValue().marker;
                if (marker != null) {
                    marker.release();
                }
                ArrayList<LetteringItem> items = style.getValue().items;
                if(items!=null) {
                    for(LetteringItem item:items) {
                        item.prepare(context);
                    }
                    items.clear();
                }
            }
        }
    }

}
