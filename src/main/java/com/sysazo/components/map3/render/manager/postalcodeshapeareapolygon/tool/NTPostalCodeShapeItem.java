package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.tool;

import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonFigure;

import java.util.List;

import map.typhoon.MarkerOverlay;

/**
 * One postal-code area as the layer draws it: its polygons and the tag with its code text (null
 * for none).
 */
public class NTPostalCodeShapeItem {

    private final List<NTPostalCodeShapeAreaPolygonFigure> mPolygonList;
    private final MarkerOverlay mTextLocationTag;

    public NTPostalCodeShapeItem(List<NTPostalCodeShapeAreaPolygonFigure> polygonList, MarkerOverlay textLocationTag) {
        mPolygonList = polygonList;
        mTextLocationTag = textLocationTag;
    }

    public List<NTPostalCodeShapeAreaPolygonFigure> getPolygonList() {
        return mPolygonList;
    }

    public MarkerOverlay getTextLocationTag() {
        return mTextLocationTag;
    }
}
