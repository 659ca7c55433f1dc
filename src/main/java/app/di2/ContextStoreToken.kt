package app.di2

import app.model.ContextHolder
import gs.i0_2

/**
 * Pairs ContextHolder with i0_2. ContextStoreTokenB does the same for PanelPreferences.
 */
class ContextStoreToken : i0_2<ContextHolder>()
