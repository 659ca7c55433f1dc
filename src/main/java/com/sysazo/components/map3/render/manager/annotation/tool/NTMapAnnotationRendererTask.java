/*
 * Pairs one mesh's annotation request result with the palette level, integer mesh scale and float
 * zoom it is to be built for; every field is set once in the constructor and only read afterwards.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;

import app.color.MeshLevel;

/**
 * One mesh's annotation data to build, with the scale and zoom it is built for.
 */
public class NTMapAnnotationRendererTask {

    private final MeshLevel mMeshPaletteLevel;
    private final NTMapAnnotationMainRequestResult mResult;
    private final int mMeshScale;
    private final float mMeshZoom;

    public NTMapAnnotationRendererTask(MeshLevel meshPaletteLevel, NTMapAnnotationMainRequestResult result, int meshScale,
            float meshZoom) {
        mMeshPaletteLevel = meshPaletteLevel;
        mResult = result;
        mMeshScale = meshScale;
        mMeshZoom = meshZoom;
    }

    public MeshLevel getMeshPaletteLevel() {
        return mMeshPaletteLevel;
    }

    /**
     * The group is read from the stored result on each call, so a task built with a null result
     * throws NullPointerException here.
     */
    public NTMapAnnotationMainInfoGroup getMainInfoGroup() {
        return mResult.getMainInfoGroup();
    }

    public int getMeshScale() {
        return mMeshScale;
    }

    public float getMeshZoom() {
        return mMeshZoom;
    }

}
