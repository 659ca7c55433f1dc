package app.di2

import app.data.MapPresenter
import gs.i0_2

/**
 * Captures MapPresenter. Go by the type argument rather than the class name.
 */
internal class PreferenceTypeToken : i0_2<MapPresenter>() {
}
