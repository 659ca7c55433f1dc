/*
 * Owns the stroke painters for parking lines, parking stop lines and focused lines, each split
 * into an inner and an outer painter. The create methods build painters from the inStyle or
 * outStyle of an NTParkingStopLineStyle, and a painter field stays null until its create method
 * has run. onUnload forwards an unload to each painter but keeps it, while dispose destroys each
 * painter against the given render context and clears its field.
 */
package com.sysazo.components.map3.render.manager.parkingstop.tool

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import render.gl.RenderContext

/**
 * 駐車場駐車ライン表示に関するペインタークラス。
 */

class NTParkingStopPainterHolder(val context: Context) {

    /** 駐車場ラインのインナーラインのペインター */
    var parkingInLinePainter: INTNvGLStrokePainter? = null
    /** 駐車場ラインのアウターラインのペインター */
    var parkingOutLinePainter: INTNvGLStrokePainter? = null
    /** 駐車場停止ラインのインナーラインのペインター */
    var parkingStopInLinePainter: INTNvGLStrokePainter? = null
    /** 駐車場停止ラインのアウターラインのペインター */
    var parkingStopOutLinePainter: INTNvGLStrokePainter? = null
    /** フォーカス表示ラインのインナーラインのペインター */
    var focusedInLinePainter: INTNvGLStrokePainter? = null
    /** フォーカス表示ラインのアウターラインのペインター */
    var focusedOutLinePainter: INTNvGLStrokePainter? = null

    /**
     * ペインタークラスを破棄する。
     *
     * @param graphicContext グラフィックコンテキスト。
     */
    private fun destroyPainter(graphicContext: RenderContext?, painter: INTNvGLStrokePainter?) {
        // Absent painters are skipped, and the render context is passed on even when it is null.
        painter ?: return
        painter.destroy(graphicContext)
    }

    /**
     * ペインタークラスをアンロードする。
     */
    private fun unloadPainter(painter: INTNvGLStrokePainter?) {
        painter?.onUnload()
    }

    /**
     * 駐車場駐車ライン表示のフォーカスライン（内線・外線）のペインターを作成する。
     */
    fun createFocusedInLinePainter(focusedLineStyle: NTParkingStopLineStyle) {
        // Only the inner style of the focused style is used here; the outer painter comes from
        // createFocusedOutLinePainter.
        focusedInLinePainter = focusedLineStyle.inStyle.createStrokePainter()
    }
    fun createFocusedOutLinePainter(focusedLineStyle: NTParkingStopLineStyle) {
        focusedOutLinePainter = focusedLineStyle.outStyle.createStrokePainter()
    }

    /**
     * 駐車場駐車ライン表示のライン（内線・外線）のペインターを作成する。
     */
    fun createParkingStopInLinePainter(parkingLineStyle: NTParkingStopLineStyle, parkingStopLineStyle: NTParkingStopLineStyle) {
        // One call builds the inner painters for both parking lines and parking stop lines, each
        // from its own style.
        parkingInLinePainter = parkingLineStyle.inStyle.createStrokePainter()
        parkingStopInLinePainter = parkingStopLineStyle.inStyle.createStrokePainter()
    }
    fun createParkingStopOutLinePainter(parkingLineStyle: NTParkingStopLineStyle, parkingStopLineStyle: NTParkingStopLineStyle) {
        parkingOutLinePainter = parkingLineStyle.outStyle.createStrokePainter()
        parkingStopOutLinePainter = parkingStopLineStyle.outStyle.createStrokePainter()
    }

    /**
     * ペインタークラスを破棄する。
     *
     * @param graphicContext グラフィックコンテキスト。
     */
    fun dispose(graphicContext: RenderContext?) {
        // Each field is cleared right after it is destroyed, so a second dispose finds only nulls
        // and does nothing.
        destroyPainter(graphicContext, parkingInLinePainter)
        parkingInLinePainter = null
        destroyPainter(graphicContext, parkingOutLinePainter)
        parkingOutLinePainter = null
        destroyPainter(graphicContext, parkingStopInLinePainter)
        parkingStopInLinePainter = null
        destroyPainter(graphicContext, parkingStopOutLinePainter)
        parkingStopOutLinePainter = null
        destroyPainter(graphicContext, focusedInLinePainter)
        focusedInLinePainter = null
        destroyPainter(graphicContext, focusedOutLinePainter)
        focusedOutLinePainter = null
    }
    /**
     * ペインタークラスをアンロードする。
     */
    fun onUnload() {
        // Unlike dispose, this keeps the references, so the painters remain set after unloading.
        unloadPainter(parkingInLinePainter)
        unloadPainter(parkingOutLinePainter)
        unloadPainter(parkingStopInLinePainter)
        unloadPainter(parkingStopOutLinePainter)
        unloadPainter(focusedInLinePainter)
        unloadPainter(focusedOutLinePainter)
    }
}
