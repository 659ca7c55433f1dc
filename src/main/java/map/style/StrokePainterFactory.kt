package map.style

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter

/**
 * Builds the native painters of a stroke style list, in the list's order; a style that gives no
 * painter is left out.
 */
object StrokePainterFactory {
    @JvmStatic
    fun createPainters(styles: List<StrokeStyle>): List<INTNvGLStrokePainter> =
        styles.mapNotNull { it.createStrokePainter() }
}
