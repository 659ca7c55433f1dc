/*
 * Declares another FlagStore token; file-private scope keeps both LocalStateKey names apart.
 */
package app.root

import app.model.FlagStore
import org.kodein.di.TypeReference

private val LocalStateKey = object : TypeReference<FlagStore>() { }
