package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import org.kodein.di.TypeReference

/**
 * In ApiModule this class is the first argument of Bind(), while IcArrowApiKey goes inside Singleton.
 */
class IcArrowApiToken : TypeReference<IcArrowApi>()
