/*
 * Kodein type token capturing VicsHeatMapAuthApi through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import org.kodein.di.TypeReference

internal class VicsHeatMapAuthApiToken : TypeReference<VicsHeatMapAuthApi>() {
}
