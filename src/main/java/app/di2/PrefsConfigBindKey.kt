/*
 * A Kodein type token for PrefsConfig, with its type argument kept at runtime.
 */
package app.di2

import app.model.PrefsConfig
import org.kodein.di.TypeReference

class PrefsConfigBindKey : TypeReference<PrefsConfig>()
