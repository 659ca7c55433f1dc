/*
 * Kodein TypeReference that captures the PanelPreferences type for typed dependency lookup.
 */
package app.root

import app.model.PanelPreferences
import org.kodein.di.TypeReference

@PublishedApi
internal class TrafficMapHolder : TypeReference<PanelPreferences>()
