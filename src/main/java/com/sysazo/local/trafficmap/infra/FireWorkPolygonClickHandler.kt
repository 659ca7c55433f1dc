/*
 * Handles two roles for one owner object. A map tap casts owner to FireworksOverlay and passes the
 * tapped feature's prov_id and spot_id to that overlay's listener. apply casts owner to a
 * one-argument function and calls it with the value.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import app.function.ValueMapper
import com.google.gson.JsonObject
import app.map.control2.MapController
import app.map.overlay3.FireworksOverlay

class FireWorkPolygonClickHandler(val owner: Any) : ValueMapper<Any?, Any?>, MapController.TapListener {

    /**
     * 花火タップ時
     */
    fun onFigureClick(condition: NTGeoJsonFigureCondition?, jsonObject: JsonObject) {
        val overlay = owner as FireworksOverlay
        // Only taps on the overlay's label condition are forwarded, and a missing prov_id or
        // spot_id is sent as an empty string.
        if (condition == overlay.labelCondition) {
            val provId = jsonObject.get("prov_id")?.asString ?: ""
            val spotId = jsonObject.get("spot_id")?.asString ?: ""
            overlay.overlayListener?.onClickFireWorkPolygon(provId, spotId)
        }
    }

    /**
     * 保持している変換関数を値に適用
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? = (owner as (Any?) -> Any?).invoke(value)
}
