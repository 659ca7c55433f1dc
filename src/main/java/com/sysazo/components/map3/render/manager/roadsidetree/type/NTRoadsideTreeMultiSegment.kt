/*
 * Collects lists of coordinates into native location segments and renders them together as one
 * native multi-segment. A map keeps every native segment this class created, so destroy can free
 * each of them before freeing the multi-segment. Render and destroy are synchronized on the
 * instance, and rendering stops once the map has been cleared.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationSegment
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment
import render.gl.RenderContext

/**
 * 街路樹集合を描画するためのクラスです。
 */
internal class NTRoadsideTreeMultiSegment {
    private val mMultiSegment = NTNvMultiSegment()
    /**
     * The keys are the native segments owned here, kept in insertion order, and each value is the
     * coordinate list behind it.
     */
    private val mSegmentMap = LinkedHashMap<NTNvLocationSegment, List<NTGeoLocation>>()

    /**
     *　セグメントを追加する
     *
     * @param locationList 経緯度リスト
     */
    fun addSegment(locationList: List<NTGeoLocation>?) {
        // A null list is ignored. Each call creates a new native segment, so the same list added
        // twice gives two segments.
        locationList?.also {
            val nvSegment = NTNvLocationSegment()
            nvSegment.setLocationList(it)
            nvSegment.setTolerance(0)
            mSegmentMap[nvSegment] = it
            mMultiSegment.addSegment(nvSegment)
        }
    }

    /**
     * The segments are freed before the multi-segment that holds them.
     */
    @Synchronized
    fun destroy() {
        mSegmentMap.keys.forEach { it.destroy() }
        mSegmentMap.clear()
        mMultiSegment.destroy()
    }

    @Synchronized
    fun render(graphicContext: RenderContext?, camera: NTNvProjectionCamera?, painter: INTNvGLStrokePainter?) {
        // Nothing is rendered when no segment was added or after destroy has cleared the map.
        if (mSegmentMap.isEmpty()) {
            return
        }
        mMultiSegment.render(graphicContext, camera, painter)
    }
}
