package app.event

import app.color.LabelResult
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import java.util.Date

/**
 * The map source that SoldaVioFragment takes from its host activity (SoldaVioInitCallback) and
 * hands to the map parts view models: their reads of the map state and their commands to it.
 */
interface EventDetailNavigator {
    fun isEnabled(): Boolean
    fun currentLabelResult(): LabelResult?
    fun isTop(): Boolean
    fun isBottom(): Boolean
    fun getDisplayDate(): Date?
    fun moveToLocation(location: NTGeoLocation)
    fun updateCenter(offsetPercent: Int, location: NTGeoLocation)
    fun onTimeOffsetSelected(offset: app.traffic.TimeOffset)
    fun setDisplayMode(mode: app.rainfallmode.RainFallDisplayMode)
    fun onVicsTimeClick()
    fun onShow()
    fun onHide()
    fun onDirectionChanged(direction: MapDirection)
    fun refresh()
    fun showAccidents()
    fun hideAccidents()
    fun showLiveCamera()
    fun hideLiveCamera()
    fun showOrbis()
    fun hideOrbis()
    fun showRainFall()
    fun hideRainFall()
    fun showFrozenRoad()
    fun hideFrozenRoad()
    fun showSnowDepth()
    fun hideSnowDepth()
    fun showTyphoon()
    fun hideTyphoon()
    fun showFlood()
    fun hideFlood()
    fun showEvent()
    fun hideEvent()
    fun closeDetail()
    fun navigateToMemberPage(from: MemberPageFrom)
}
