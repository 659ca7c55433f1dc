/*
 * Emits the typhoon available-period error string id to showToastEvent.
 */
package app.map2

class ShowToastLambda(
    private val viewModel: TyphoonEventViewModel
) {
    suspend operator fun invoke() {
        viewModel.showToastEvent.emit(com.sysazo.local.trafficmap.R.string.map_typhoon_available_period_error)
    }
}
