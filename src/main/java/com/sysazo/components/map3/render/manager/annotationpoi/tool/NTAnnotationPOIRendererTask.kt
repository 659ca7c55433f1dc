/*
 * Carries the mesh palette level, scale and zoom used when the renderer builds notes, and mainInfo
 * reads through to the wrapped request result on every access.
 */
package com.sysazo.components.map3.render.manager.annotationpoi.tool

import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request.NTAnnotationPOIMainRequestResult

import app.color.MeshLevel

class NTAnnotationPOIRendererTask(
    val meshPaletteLevel: MeshLevel,
    private val result: NTAnnotationPOIMainRequestResult,
    /**
     * 注記作成時のスケール.
     */
    val meshScale: Int,
    /**
     * 注記作成時のズームレベル.
     */
    val meshZoom: Float
) {
    /**
     * 本体のリクエスト結果を取得.
     * @return 本体のリクエスト結果
     */
    val mainInfo: NTAnnotationPOIMainInfo get() = result.mainInfo
}
