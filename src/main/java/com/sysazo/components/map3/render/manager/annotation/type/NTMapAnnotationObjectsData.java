/*
 * Holds the annotations built for one region of a mesh, together with the ID of the request that
 * built them and the mesh palette level. All four values are fixed at construction.
 */
package com.sysazo.components.map3.render.manager.annotation.type;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import app.color.MeshLevel;

/**
 * Annotations built for one region of a mesh, with the request they were built in.
 */
public class NTMapAnnotationObjectsData {

    /**
     * Stored as given; nothing in this class compares it with another request.
     */
    private final long mRequestId;
    private final MeshLevel mMeshPaletteLevel;
    private final NTMapRegion mRegion;
    private final NTMapAnnotationObjects mAnnotationObjects;

    public NTMapAnnotationObjectsData(long requestId, MeshLevel meshPaletteLevel, NTMapRegion region,
            NTMapAnnotationObjects annotationObjects) {
        mRequestId = requestId;
        mMeshPaletteLevel = meshPaletteLevel;
        mRegion = region;
        mAnnotationObjects = annotationObjects;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public MeshLevel getMeshPaletteLevel() {
        return mMeshPaletteLevel;
    }

    public NTMapRegion getRegion() {
        return mRegion;
    }

    /**
     * Returns the object passed in, whose note, one-way and mark lists are its own mutable
     * LinkedLists.
     */
    public NTMapAnnotationObjects getAnnotationObjects() {
        return mAnnotationObjects;
    }
}
