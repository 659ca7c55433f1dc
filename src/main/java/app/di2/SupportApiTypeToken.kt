package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import org.kodein.di.TypeReference

/**
 * Subclass of TypeReference fixed to SupportApi; it adds no members.
 */
class SupportApiTypeToken : TypeReference<SupportApi>()
