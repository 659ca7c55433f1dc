package com.sysazo.components.map3.render.manager.annotation.type;

import map.annotation.AnnotationLayer;
import map.annotation.BitmapAnnotation;
import map.annotation.RegionAnnotation;

import java.util.LinkedList;
import java.util.List;

/**
 * The annotations built from one region's data of a mesh: the notes (texts and icons), the
 * one-way arrows and the marks.
 */
public class NTMapAnnotationObjects {

    private final List<AnnotationLayer> mNoteList = new LinkedList<>();
    private final List<RegionAnnotation> mOneWayList = new LinkedList<>();
    private final List<BitmapAnnotation> mMarkList = new LinkedList<>();

    public List<AnnotationLayer> getNoteList() {
        return mNoteList;
    }

    public List<RegionAnnotation> getOneWayList() {
        return mOneWayList;
    }

    public List<BitmapAnnotation> getMarkList() {
        return mMarkList;
    }
}
