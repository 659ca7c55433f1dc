/*
 * Sets the playing flag from a single motion id: the end id means stopped, the start id means
 * playing, and any other id changes nothing.
 */
package app.map2

import app.map.res.ResourceIds

class MotionStateUpdater(
    private val motionType: Int,
    private val viewModel: TyphoonEventViewModel,
) {
    fun updateMotion() {
        when (motionType) {
            ResourceIds.event_detail_motion_end -> viewModel.isMotionPlaying.value = false
            ResourceIds.event_detail_motion_start -> viewModel.isMotionPlaying.value = true
        }
    }
}
