/*
 * Holds an observable live camera flag for data binding. It starts true only when saveSpotIconFlag
 * for LIVE_CAMERA and isProCourse both hold, and onHide and onShow then overwrite it.
 */
package app.map2

import androidx.databinding.ObservableBoolean
import app.event.EventDetailNavigator
import app.model.AuthPreferences
import app.model.MapSpotIconPrefs
import com.sysazo.local.trafficmap.data.setting.MapSpotTop

/**
 * ライブカメラ表示用.
 */
class LiveCameraModel(
    val navi: EventDetailNavigator?,
    mapIconSettingPref: MapSpotIconPrefs,
    val authPref: AuthPreferences,
) : BaseViewModel() {

    val liveCameraEnabled =
        ObservableBoolean(mapIconSettingPref.saveSpotIconFlag(MapSpotTop.LIVE_CAMERA) && authPref.isProCourse)

    fun onHide() {
        liveCameraEnabled.set(false)
    }

    /**
     * Sets the flag true even if the starting conditions were false.
     */
    fun onShow() {
        liveCameraEnabled.set(true)
    }

}
