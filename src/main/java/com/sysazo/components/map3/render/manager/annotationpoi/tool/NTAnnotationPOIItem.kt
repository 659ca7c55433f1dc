package com.sysazo.components.map3.render.manager.annotationpoi.tool

import app.annotation.AnnotationItem

class NTAnnotationPOIItem {

    var noteAnnotationPOILabelList: MutableList<AnnotationItem> = mutableListOf()

    @Synchronized
    fun destroy() {
        noteAnnotationPOILabelList.forEach {
            // Each item is locked while its marker is released, inside the lock this whole
            // method already holds on the list owner.
            synchronized(it) {
                it.marker.release()
            }
        }
        noteAnnotationPOILabelList.clear()
    }
}
