/*
 * Type token that captures SupportApi for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import org.kodein.di.TypeReference

class SupportApiToken : TypeReference<SupportApi>() {}
