/*
 * Converts a defined-regulation selection from the map into a DefinedRegulationItem and passes it
 * to the presenter's mapEventListener.
 */
package app.data

import app.map.listener.DefinedRegulationListener
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem

class DefinedRegulationClickHandler(private val owner: MapPresenter) : DefinedRegulationListener {
    override fun onRegulationChanged(data: NTDefinedRegulationData?) {
        // A null payload ends the call without notifying the listener.
        if (data == null) return
        val mapListener = owner.mapEventListener
        // Each term joins date and time with a space when both exist, so date "D" and time "T"
        // give "D T". If only one part is present, that part is used alone. If neither is present,
        // the term is null.
        val item = DefinedRegulationItem(
            category = data.regulationCategoryName,
            startTerm = data.dateSpan.startDate?.let { date ->
                data.dateSpan.startTime?.let { time ->
                    "$date $time"
                } ?: date
            } ?: data.dateSpan.startTime,
            endTerm = data.dateSpan.endDate?.let { date ->
                data.dateSpan.endTime?.let { time ->
                    "$date $time"
                } ?: date
            } ?: data.dateSpan.endTime
        )
        mapListener.onClickDefinedRegulation(item)
    }
}
