/*
 * Captures MapPresenter as the created type of RootActivityBinding's presenter Singleton.
 */
package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

class MapPresenterBindingType: TypeReference<MapPresenter>()
