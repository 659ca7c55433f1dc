/*
 * Emits the snow depth period error string resource on the view model's toast flow.
 */
package app.map2

import app.map.res.StringResources

class SnowDepthPeriodToaster(
    private val viewModel: TyphoonEventViewModel,
) {
    suspend fun show() {
        viewModel.showToastEvent.emit(StringResources.map_snow_depth_available_period_error)
    }
}
