/*
 * Type token that captures MapPresenter for the DataSettingUseCase lookup.
 */
package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

class MapPresenterTokenForDataSettingUseCase : TypeReference<MapPresenter>() {}
