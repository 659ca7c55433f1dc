/*
 * Bundles the inputs for one render and runs them through a RenderTask. The task starts from the
 * kind's steps at index 0, with the source as both its origin and current input.
 */
package app.render

import android.graphics.Bitmap
import app.options.RenderOptions
import app.pipeline.RenderTask
import app.request.RenderSource

class BitmapRenderJob(
    val source: RenderSource,
    val kind: RenderKind,
    val renderOptions: RenderOptions,
    val listener: RenderListener,
    val baseBitmap: Bitmap?
) {
    /**
     * Only whether baseBitmap is non-null reaches RenderTask, not the bitmap itself.
     */
    suspend fun run(): Any? {
        return RenderTask(source, kind.steps, 0, source, renderOptions, listener, baseBitmap != null).render(source)
    }
}
