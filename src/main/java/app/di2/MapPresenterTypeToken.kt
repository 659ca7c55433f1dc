package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to MapPresenter; it adds no members.
 */
class MapPresenterTypeToken : TypeReference<MapPresenter>()
