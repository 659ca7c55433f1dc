package app.color

/**
 * Builds a GLB model off the render thread and hands it to its state, which then draws it.
 */
class GlbLoadTask(private val state: CherryBlossomGlbState) : Runnable {

    init {
        synchronized(state) {
            state.loader.add(this)
        }
    }

    override fun run() {
        val model = state.createGlb()
        synchronized(state) {
            if (!state.loader.remove(this)) {
                // The model was unloaded while this task ran.
                model?.destroy()
                return
            }
            state.glb = model
            state.loadPhase = if (model != null) {
                CherryBlossomGlbState.GlbLoadPhase.COMPLETE
            } else {
                CherryBlossomGlbState.GlbLoadPhase.ERROR
            }
        }
    }
}
