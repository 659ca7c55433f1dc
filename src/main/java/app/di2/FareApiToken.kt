/*
 * Kodein type token capturing FareApi through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi
import org.kodein.di.TypeReference

internal class FareApiToken : TypeReference<FareApi>() {
}
