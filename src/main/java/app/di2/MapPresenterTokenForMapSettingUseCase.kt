/*
 * Kodein type token capturing MapPresenter through its TypeReference superclass.
 */
package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

internal class MapPresenterTokenForMapSettingUseCase : TypeReference<MapPresenter>() {
}
