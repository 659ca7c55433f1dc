/*
 * Captures SpotRepository, the same type argument as SpotRepositoryToken2.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import org.kodein.di.TypeReference

class SpotRepositoryTokenB: TypeReference<SpotRepository>()
