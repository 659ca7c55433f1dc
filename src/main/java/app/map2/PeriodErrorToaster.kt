/*
 * Emits the general event period error string resource on the view model's toast flow.
 */
package app.map2

import app.map.res.StringResources

class PeriodErrorToaster(
    private val viewModel: TyphoonEventViewModel,
) {
    suspend fun show() {
        viewModel.showToastEvent.emit(StringResources.map_event_available_period_error)
    }
}
