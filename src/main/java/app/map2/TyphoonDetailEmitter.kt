/*
 * Emits an empty list on the typhoon detail flow to clear what it shows.
 */
package app.map2

class TyphoonDetailEmitter(
    private val viewModel: TyphoonEventViewModel,
) {
    suspend fun emitEmptyDetail() {
        viewModel.showTyphoonDetailEvent.emit(emptyList())
    }
}
