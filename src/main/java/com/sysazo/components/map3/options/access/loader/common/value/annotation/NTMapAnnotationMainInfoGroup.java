package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.Map;

/**
 * The annotation data of one mesh: the JSON data of each region that lies in the mesh.
 */
public class NTMapAnnotationMainInfoGroup {

    private final Map<NTMapRegion, byte[]> mAnnotationMainInfoMap;

    public NTMapAnnotationMainInfoGroup(Map<NTMapRegion, byte[]> annotationMainInfoMap) {
        mAnnotationMainInfoMap = annotationMainInfoMap;
    }

    public Map<NTMapRegion, byte[]> getAnnotationMainInfoMap() {
        return mAnnotationMainInfoMap;
    }
}
