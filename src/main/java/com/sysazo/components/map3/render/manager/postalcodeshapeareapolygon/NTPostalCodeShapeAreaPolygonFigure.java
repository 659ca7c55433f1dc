package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon;

import android.content.Context;

import com.sysazo.components.map3.render.layer.postalcodeareapolygon.BasePostalCodeAreaPolygon;

/**
 * One polygon of a postal-code area, drawn filled with its outline.
 */
public class NTPostalCodeShapeAreaPolygonFigure extends BasePostalCodeAreaPolygon {

    public NTPostalCodeShapeAreaPolygonFigure(Context context, boolean scalingTransitionEffect) {
        super(context, scalingTransitionEffect);
    }
}
