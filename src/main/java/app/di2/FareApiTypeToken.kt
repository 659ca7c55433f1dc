package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to FareApi; it adds no members.
 */
class FareApiTypeToken : TypeReference<FareApi>()
