/*
 * Kodein TypeReference that captures the NetworkType type as a runtime token.
 */
package app.di2

import app.model.NetworkType
import org.kodein.di.TypeReference

class NetworkTypeToken : TypeReference<NetworkType>()
