package app.root

import app.data.MapPresenter
import gs.i0_2

/**
 * Anonymous subclass keeps MapPresenter as its generic type argument.
 */
private val MapDataDependencyOf = object : i0_2<MapPresenter>() { }
