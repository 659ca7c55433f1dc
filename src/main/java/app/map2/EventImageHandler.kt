/*
 * Forwards taps from the event detail: a traffic regulation tap opens the member page, and an
 * image tap emits its position and URL list.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.tracking.detail.EventDetailActionListener
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import kotlinx.coroutines.launch

class EventImageHandler(
    private val viewModel: TyphoonEventViewModel,
) : EventDetailActionListener {
    override fun onTrafficRegulationTapped() {
        viewModel.mapController?.navigateToMemberPage(MemberPageFrom.EVENT_MAP_TRAFFIC_REGULATION)
    }

    override fun onEventImagesTapped(
        position: Int,
        imageUrls: List<String>,
    ) {
        // The emit is a suspend call, so it is launched in the view model scope from this
        // non-suspending callback.
        viewModel.viewModelScope.launch {
            viewModel.showEventImageDetailEvent.emit(position to imageUrls)
        }
    }
}
