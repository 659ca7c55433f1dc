package app.di2

import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import org.kodein.di.TypeReference

/**
 * In ApiModule this class goes inside Singleton, while SupportApiToken is the first argument of
 * Bind().
 */
class SupportApiBindingType : TypeReference<SupportApi>()
