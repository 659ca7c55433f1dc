/*
 * A second token whose captured type argument is SpotApi, like SpotApiTypeRef.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import org.kodein.di.TypeReference

class SpotApiTypeRefAlt : TypeReference<SpotApi>()
