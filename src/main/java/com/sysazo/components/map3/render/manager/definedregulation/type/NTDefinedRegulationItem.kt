package com.sysazo.components.map3.render.manager.definedregulation.type

import app.soldavo.RegulationLabel
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment

/**
 * 規制・定点情報の描画データ（アイコンのラベルと規制区間の線）を格納します.
 */
class NTDefinedRegulationItem(
    val labelList: List<RegulationLabel>,
    val multiSegment: NTNvMultiSegment
) {
    /**
     * 線の描画データを破棄します. The labels are left to the label layer.
     */
    fun destroy() {
        multiSegment.destroy()
    }
}
