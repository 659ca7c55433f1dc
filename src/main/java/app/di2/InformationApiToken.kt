/*
 * Type token that captures InformationApi for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import org.kodein.di.TypeReference

class InformationApiToken : TypeReference<InformationApi>() {}
