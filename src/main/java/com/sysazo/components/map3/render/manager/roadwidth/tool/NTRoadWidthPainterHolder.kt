/*
 * Builds and keeps the stroke painters for road width lines: one inner-line and one outline
 * painter per line style, each made on its first request and kept until dispose, plus a
 * replaceable pair for the focused road. Every public method takes the holder's lock. onUnload
 * leaves the painters in place, while dispose destroys and forgets them.
 */
package com.sysazo.components.map3.render.manager.roadwidth.tool

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter
import render.gl.RenderContext

/**
 * The stroke painters of the road width lines: one inner-line and one outline painter per line
 * style, and the pair for the focused road.
 */
class NTRoadWidthPainterHolder(@Suppress("unused") private val context: NTMapGLContext) {

    val inLinePainterMap = LinkedHashMap<NTRoadWidthLineStyle, INTNvGLStrokePainter>()
    val outLinePainterMap = LinkedHashMap<NTRoadWidthLineStyle, INTNvGLStrokePainter>()
    private var focusedInLinePainter: INTNvGLStrokePainter? = null
    private var focusedOutLinePainter: INTNvGLStrokePainter? = null

    @Synchronized
    fun addInLinePainter(style: NTRoadWidthLineStyle) {
        // Made once per style object, since the style class has no equals of its own. Later
        // changes to that style's colour or width do not reach a painter that already exists, and
        // the width is read in pixels at creation.
        inLinePainterMap.getOrPut(style) { NTNvGLStrokeSolidPainter(style.inLineColor, style.inLineWidth) }
    }

    @Synchronized
    fun addOutLinePainter(style: NTRoadWidthLineStyle) {
        outLinePainterMap.getOrPut(style) { NTNvGLStrokeSolidPainter(style.outLineColor, style.outLineWidth) }
    }

    @Synchronized
    fun getFocusedInLinePainter(): INTNvGLStrokePainter? = focusedInLinePainter

    @Synchronized
    fun getFocusedOutLinePainter(): INTNvGLStrokePainter? = focusedOutLinePainter

    @Synchronized
    fun createFocusedInLinePainter(style: NTRoadWidthLineStyle?) {
        // A null style leaves the previous focused painter in place.
        style ?: return
        focusedInLinePainter = NTNvGLStrokeSolidPainter(style.inLineColor, style.inLineWidth)
    }

    @Synchronized
    fun createFocusedOutLinePainter(style: NTRoadWidthLineStyle?) {
        style ?: return
        focusedOutLinePainter = NTNvGLStrokeSolidPainter(style.outLineColor, style.outLineWidth)
    }

    /** Destroys every painter (their textures too when a context is given) and forgets them. */
    @Synchronized
    fun dispose(graphicContext: RenderContext?) {
        // Destroyed before the maps and fields are cleared, because allPainters reads them.
        allPainters().forEach { it.destroy(graphicContext) }
        inLinePainterMap.clear()
        outLinePainterMap.clear()
        focusedInLinePainter = null
        focusedOutLinePainter = null
    }

    @Synchronized
    fun onUnload() {
        allPainters().forEach { it.onUnload() }
    }

    /**
     * Builds a new list on each call: inner painters, then outline painters, then whichever
     * focused painters are set.
     */
    private fun allPainters(): List<INTNvGLStrokePainter> =
        inLinePainterMap.values + outLinePainterMap.values + listOfNotNull(focusedInLinePainter, focusedOutLinePainter)
}
