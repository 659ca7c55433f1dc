package app.di2

import app.data.MapPresenter
import gs.i0_2

/**
 * Subclass of i0_2 fixed to MapPresenter; it adds no members.
 */
class MapPresenterTypeToken : i0_2<MapPresenter>()
