/*
 * Declares a file-private Kodein type token for resolving MapPresenter bindings.
 */
package app.root

import app.data.MapPresenter
import org.kodein.di.TypeReference

private val MapDataDependencyOf = object : TypeReference<MapPresenter>() { }
