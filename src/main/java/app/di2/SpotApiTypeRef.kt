/*
 * A Kodein type token for SpotApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import org.kodein.di.TypeReference

class SpotApiTypeRef : TypeReference<SpotApi>()
