/*
 * Kodein TypeReference that captures the MapSpotIconPrefs type for typed dependency lookup.
 */
package app.root

import app.model.MapSpotIconPrefs
import org.kodein.di.TypeReference

@PublishedApi
internal class MemberHolder : TypeReference<MapSpotIconPrefs>()
