/*
 * Emits the frozen road period error string resource on the view model's toast flow.
 */
package app.map2

import app.map.res.StringResources

class FrozenRoadPeriodToaster(
    private val viewModel: TyphoonEventViewModel,
) {
    suspend fun show() {
        viewModel.showToastEvent.emit(StringResources.map_frozen_road_available_period_error)
    }
}
