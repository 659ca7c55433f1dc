/*
 * Kodein type token capturing VicsHeatMapAuthApi for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import org.kodein.di.TypeReference

class VicsHeatMapAuthApiType : TypeReference<VicsHeatMapAuthApi>()
