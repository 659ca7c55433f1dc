/*
 * Kodein TypeReference that captures the IcSearchApi type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import org.kodein.di.TypeReference

class IcSearchApiToken : TypeReference<IcSearchApi>()
