package app.di2

import app.model.ContextHolder
import org.kodein.di.TypeReference

/**
 * Pairs ContextHolder with TypeReference. ContextStoreTokenB does the same for PanelPreferences.
 */
class ContextStoreToken : TypeReference<ContextHolder>()
