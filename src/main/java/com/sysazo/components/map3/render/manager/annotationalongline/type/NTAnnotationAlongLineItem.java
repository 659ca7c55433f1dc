/*
 * Holds the along-line annotation segment list given at construction and returns it as is; after
 * destroy the getter returns null.
 */
package com.sysazo.components.map3.render.manager.annotationalongline.type;

import map.labels.AnnotationAlongLineSegment;

import java.util.List;

public class NTAnnotationAlongLineItem {
    private List<AnnotationAlongLineSegment> mAnnotationAlongLineSegmentList;

    public NTAnnotationAlongLineItem(List<AnnotationAlongLineSegment> list) {
        mAnnotationAlongLineSegmentList = list;
    }

    /**
     * Only the reference is dropped; a list already obtained from the getter keeps its contents.
     */
    public synchronized void destroy() {
        if (mAnnotationAlongLineSegmentList != null) {
            mAnnotationAlongLineSegmentList = null;
        }
    }

    public List<AnnotationAlongLineSegment> getAnnotationAlongLineSegmentList() {
        return mAnnotationAlongLineSegmentList;
    }
}
