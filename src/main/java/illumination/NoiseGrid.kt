package illumination

import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * A width x height grid of random unit gradients for gradient noise; the same seed gives the same
 * grid. sample gives the gradient of cell (cx, cy) dotted with the offset (dx, dy) from that cell.
 */
class NoiseGrid(val width: Int, val height: Int, seed: Int) {
    private val gradients = FloatArray(width * height * 2).also { g ->
        val random = Random(seed)
        for (i in 0 until width * height) {
            val angle = random.nextDouble(0.0, 2.0 * Math.PI)
            g[i * 2] = cos(angle).toFloat()
            g[i * 2 + 1] = sin(angle).toFloat()
        }
    }

    fun sample(dx: Float, dy: Float, cx: Int, cy: Int): Float {
        val i = (cy * width + cx) * 2
        return gradients[i] * dx + gradients[i + 1] * dy
    }
}
