package app.engine

import app.event.EventDetailNavigator
import app.parts.FragmentItem

/**
 * Presenter of the plain map's widgets (zoom, compass, current-position button, copyright): the
 * map host keeps it beside the tracking presenter and passes it the map events; its state is the
 * FragmentItem's button visibility.
 */
class MapEngine(navigator: EventDetailNavigator?) : FragmentItem(navigator)
