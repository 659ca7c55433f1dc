/*
 * Captures Marker as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import marker.Marker
import org.kodein.di.TypeReference

class ModelTokenK2: TypeReference<Marker>()
