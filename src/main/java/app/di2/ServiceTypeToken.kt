/*
 * Captures MapPresenter as a Kodein type key for binding and lookup.
 */
package app.di2

import app.data.MapPresenter
import org.kodein.di.TypeReference

class ServiceTypeToken : TypeReference<MapPresenter>()
