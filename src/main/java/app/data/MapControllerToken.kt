/*
 * Subclassing Kodein's TypeReference keeps the PrefsConfig type argument available at runtime.
 */
package app.data

import app.model.PrefsConfig
import org.kodein.di.TypeReference

class MapControllerToken : TypeReference<PrefsConfig>()
