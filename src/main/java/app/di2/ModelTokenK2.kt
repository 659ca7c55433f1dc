package app.di2

import app.model.Marker
import gs.TypeReference

/**
 * Subclassing fixes Marker as the captured type argument of this token.
 */
class ModelTokenK2: TypeReference<Marker>()
