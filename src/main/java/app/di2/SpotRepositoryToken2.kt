/*
 * Captures SpotRepository, the same type argument as SpotRepositoryTokenB.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import org.kodein.di.TypeReference

class SpotRepositoryToken2: TypeReference<SpotRepository>()
