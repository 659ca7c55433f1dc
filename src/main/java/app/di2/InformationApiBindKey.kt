/*
 * Kodein TypeReference that captures the InformationApi type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import org.kodein.di.TypeReference

class InformationApiBindKey : TypeReference<InformationApi>()
