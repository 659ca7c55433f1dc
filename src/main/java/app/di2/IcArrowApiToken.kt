package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import org.kodein.di.TypeReference

/**
 * In ApiModule this class is the first argument of e(), while IcArrowApiKey goes inside a0_2.
 */
class IcArrowApiToken : TypeReference<IcArrowApi>()
