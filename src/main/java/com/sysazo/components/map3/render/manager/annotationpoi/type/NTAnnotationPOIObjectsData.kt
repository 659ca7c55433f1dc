package com.sysazo.components.map3.render.manager.annotationpoi.type

import app.color.MeshLevel

/**
 * Built annotation POIs with the request and the mesh level they were built for.
 */
class NTAnnotationPOIObjectsData(
    val requestId: Long,
    val annotationPOIObjects: NTAnnotationPOIObjects,
    val meshPaletteLevel: MeshLevel
)
