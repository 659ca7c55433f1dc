package com.sysazo.components.map3.render.manager.annotationpoi.type

import note.NoteObject

/**
 * The annotation POIs built from one mesh's data.
 */
class NTAnnotationPOIObjects {
    var noteList: List<NoteObject> = emptyList()
}
