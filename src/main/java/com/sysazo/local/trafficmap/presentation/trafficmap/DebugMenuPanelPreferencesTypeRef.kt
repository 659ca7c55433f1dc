/*
 * Subclassing Kodein's TypeReference captures PanelPreferences as a runtime type token.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import app.model.PanelPreferences
import org.kodein.di.TypeReference

class DebugMenuPanelPreferencesTypeRef : TypeReference<PanelPreferences>()
