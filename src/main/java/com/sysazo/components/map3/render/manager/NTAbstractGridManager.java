package com.sysazo.components.map3.render.manager;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.NTMapGLContext;

import app.map.Environment;
import app.map.NavMapRenderer;

/**
 * Base of the managers whose data come by mesh (rainfall, thunder, UV rays, snow depth, ...): it
 * knows the datum the data are in and names the meshes on screen.
 */
public abstract class NTAbstractGridManager extends NTAbstractGLManager {

    /** The datum of the data; null when they are in the map's base datum. */
    private final NTDatum mDataDatum;

    public NTAbstractGridManager(NTMapGLContext context, NTDatum dataDatum) {
        super(context);
        mDataDatum = dataDatum;
    }

    public NTDatum getDataDatum() {
        return mDataDatum;
    }

    /** The meshes on screen at the camera's mesh scale, in the datum of the data. */
    public String[] getDisplayMesh(Environment environment) {
        NavMapRenderer renderer = (NavMapRenderer) environment;
        NTDatum datum = mDataDatum != null ? mDataDatum : renderer.meshParams.getDatumSettings().getBaseDatum();
        return renderer.meshParams.getMeshArray(datum, renderer.camera.getMeshScale());
    }
}
