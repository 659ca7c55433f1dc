package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import org.kodein.di.TypeReference

/**
 * ApiModule binds IcArrowApi under IcArrowApiKey, in Bind() and inside Singleton alike, not under
 * this class.
 */
class IcArrowApiToken : TypeReference<IcArrowApi>()
