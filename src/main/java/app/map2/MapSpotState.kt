/*
 * Holds an observable on/off flag for map spots, starting true only when
 * saveSpotIconFlag(MapSpotTop.ORBIS) and isProCourse both hold.
 */
package app.map2

import androidx.databinding.ObservableBoolean
import app.model.AuthPreferences
import app.model.MapSpotIconPrefs
import app.event.EventDetailNavigator
import com.sysazo.local.trafficmap.data.setting.MapSpotTop

class MapSpotState(
    val callback: EventDetailNavigator?,
    mapIconSettingPref: MapSpotIconPrefs,
    val authSettingPref: AuthPreferences
): BaseViewModel() {
    val mapSpotEnabled = ObservableBoolean(
        mapIconSettingPref.saveSpotIconFlag(MapSpotTop.ORBIS) && authSettingPref.isProCourse
    )

    /**
     * Neither method rechecks those preferences, so showMapSpot sets the flag true regardless.
     */
    fun hideMapSpot() {
        mapSpotEnabled.set(false)
    }

    fun showMapSpot() {
        mapSpotEnabled.set(true)
    }
}
