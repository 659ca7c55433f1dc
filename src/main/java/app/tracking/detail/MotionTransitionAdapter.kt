/*
 * Forwards the motion layout's transition events to the view model through one-shot updaters: each
 * start builds a MotionTransitionUpdater from its start and end ids, each completion a
 * MotionStateUpdater from the id reached. The motionLayout argument is not used.
 */
package app.tracking.detail

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import app.map2.MotionStateUpdater
import app.map2.MotionTransitionUpdater
import app.map2.TyphoonEventViewModel

/**
 * Keeps the view model's isMotionPlaying in step with the event detail's motion layout.
 */
class MotionTransitionAdapter(
    private val viewModel: TyphoonEventViewModel
) : TransitionAdapter() {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        MotionTransitionUpdater(startId, endId, viewModel).updateMotion()
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        MotionStateUpdater(currentId, viewModel).updateMotion()
    }
}
