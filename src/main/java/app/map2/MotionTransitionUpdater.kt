/*
 * Sets the view model's playing flag from the pair of motion ids that a transition runs between.
 */
package app.map2

import app.map.res.ResourceIds

class MotionTransitionUpdater(
    private val fromMotion: Int,
    private val toMotion: Int,
    private val viewModel: TyphoonEventViewModel,
) {
    fun updateMotion() {
        // Going from start to end sets playing to true, and end to start sets it to false; any
        // other pair, including two equal ids, leaves the flag as it is.
        when {
            fromMotion == ResourceIds.event_detail_motion_start &&
                toMotion == ResourceIds.event_detail_motion_end -> {
                viewModel.isMotionPlaying.value = true
            }

            fromMotion == ResourceIds.event_detail_motion_end &&
                toMotion == ResourceIds.event_detail_motion_start -> {
                viewModel.isMotionPlaying.value = false
            }
        }
    }
}
