/*
 * Turns traffic callbacks from the map component into calls on the presenter's mapEventListener.
 * Regulation and congestion data arrive as nullable NT objects. Non-null ones are copied field by
 * field into the app's TrafficRegulationItem or TrafficCongestionItem, and null ones are dropped
 * without any event. A traffic-time update is first stored in the presenter's mCurrentState and
 * then forwarded, so the stored time is already current when the listener runs.
 */
package app.data

import app.map.listener.TrafficListener
import app.ui2.toCoord
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionData
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationData
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionDetailRoadType
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionRoadType
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionType
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import java.util.Date

/**
 * A forwarder that implements [TrafficListener] and forwards map events to corresponding [OnMapEventHandler] methods
 */
class TrafficInfoForwarder(
    private val host: MapPresenter,
) : TrafficListener {

    /**
     * Sent as a traffic icon click. The location goes through toCoord, and length is converted
     * with toInt(), so it stays null when absent. Direction is sent as its enum ordinal, so
     * reordering that enum changes the number sent.
     */
    override fun onRegulationUpdate(item: NTTrafficRegulationData?) {
        item?.let {
            host.mapEventListener.onClickTrafficIcon(
                TrafficRegulationItem(
                    regulationType = item.regulationType,
                    coord = item.location.toCoord(),
                    roadName = item.roadName,
                    fromName = item.fromName,
                    toName = item.toName,
                    regulationId = item.regulationId,
                    cause = item.cause,
                    regulation = item.regulation,
                    length = item.length?.toInt(),
                    direction = item.direction.ordinal,
                    startTime = item.startTime,
                    endTime = item.endTime,
                )
            )
        }
    }

    /**
     * Sent as a traffic line click. Road type, detail road type and jam type are looked up through
     * the app enums' companion converters, while length and travel time pass through unchanged.
     */
    override fun onCongestionUpdate(item: NTTrafficCongestionData?) {
        item?.let {
            host.mapEventListener.onClickTrafficLine(
                TrafficCongestionItem(
                    roadType = TrafficCongestionRoadType.getFromNTTrafficRoadType(item.roadType),
                    detailRoadType = TrafficCongestionDetailRoadType.getFromNTTrafficDetailRoadType(item.detailRoadType),
                    roadName = item.roadName,
                    jamType = TrafficCongestionType.getFromNTTrafficCongestionType(item.jamType),
                    fromName = item.fromName,
                    toName = item.toName,
                    length = item.length,
                    travelTime = item.travelTime,
                )
            )
        }
    }

    override fun onUpdateTrafficTime(date: Date) {
        // The time is saved before notifying, so a listener that reads mCurrentState sees the new
        // value.
        host.mCurrentState.trafficTime = date
        host.mapEventListener.onUpdateTrafficTime(date)
    }
}
