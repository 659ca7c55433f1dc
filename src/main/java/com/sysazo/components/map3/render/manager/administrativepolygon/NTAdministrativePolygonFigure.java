/*
 * Builds one GL polygon for a region code from binary polygon data and styles it from an
 * NTAdministrativePolygonData. The constructor runs the whole build, so the figure is ready to
 * draw once constructed. Fill colour, outline colour, outline width and zoom range all come from
 * the data object, and destroy releases the GL polygon.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon;

import android.content.Context;

import com.sysazo.components.map3.render.layer.postalcodeareapolygon.BasePostalCodeAreaPolygon;

import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLBinaryPolygonBuilder;

public class NTAdministrativePolygonFigure extends BasePostalCodeAreaPolygon {

    /** 地域コード */
    private String mCode;

    public NTAdministrativePolygonFigure(Context context, String code, byte[] binary, NTAdministrativePolygonData data) {
        super(context, true);
        mCode = code;
        createNvGlPolygon(binary, data);
    }

    /**
     * ポリゴンを作成する
     */
    private void createNvGlPolygon(byte[] binary, NTAdministrativePolygonData data) {
        NTNvGLBinaryPolygonBuilder builder = new NTNvGLBinaryPolygonBuilder();
        builder.setBinary(binary);

        // The geographic bounds come from the binary just loaded, so setBinary must run before
        // this read.
        mGeoRect = builder.getGeoRect();
        builder.setColor(data.getPolygonColor());
        builder.setLineColor(data.getPolylineColor());
        builder.setLineWidth(data.getPolylineWidth());
        setZoomRange(data.getZoomRange());

        mNvGlPolygon = builder.build();

        // The builder is released only after build has produced mNvGlPolygon.
        builder.destroy();
    }

    /**
     * Releases the GL polygon built in the constructor through the base class.
     */
    public void destroy() {
        destroyGLPolygon();
    }
}
