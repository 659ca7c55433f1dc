package app.color

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb
import map.mesh.TreeRenderParams
import render.gl.RenderContext

/**
 * The load state of a GLB model drawn on the map (the 3D cherry blossom trees): the model once a
 * [GlbLoadTask] has built it from [createGlb], the phase of that load, the parameters the next
 * frame draws it with, and a frame counter for the indicator shown while it loads.
 *
 * @param loaded whether the loading indicator is drawn until the model is ready
 */
abstract class CherryBlossomGlbState(context: Context, loaded: Boolean) {

    enum class GlbLoadPhase {
        /** Nothing loaded; the next frame starts a load. */
        INIT,

        /** A load task runs. */
        PRE_CREATE,

        /** The model is ready to draw. */
        COMPLETE,

        /** The source gave no model; no new load is started. */
        ERROR
    }

    @JvmField val mContext: Context = context

    @JvmField val loaded: Boolean = loaded

    @Volatile @JvmField var loadPhase = GlbLoadPhase.INIT

    @Volatile @JvmField var glb: NTNvGlb? = null

    @JvmField var params: TreeRenderParams? = null

    /** Frames drawn since the model was last drawn, which turn the loading indicator. */
    @JvmField var tick = 0

    /**
     * The load tasks running for this model. Clearing it drops their result: a task that ends
     * after that destroys the model it built instead of handing it over.
     */
    @JvmField val loader: MutableSet<GlbLoadTask> = HashSet()

    /** Builds the model from its source, or null where the source has none. */
    abstract fun createGlb(): NTNvGlb?

    /** Releases the model's GL objects and the model; a later frame may load it again. */
    @Synchronized
    fun release(graphicContext: RenderContext) {
        glb?.let { model ->
            model.dispose(graphicContext)
            model.destroy()
        }
        glb = null
        loader.clear()
        loadPhase = GlbLoadPhase.INIT
    }
}
