package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

/**
 * MapPresenterBindingType also carries MapPresenter; RootActivityBinding passes this one to Bind()
 * and that one inside Singleton.
 */
class MapPresenterBindKey: TypeReference<MapPresenter>()
