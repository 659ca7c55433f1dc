/*
 * Captures SpotRepository as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import org.kodein.di.TypeReference

class SpotRepositoryToken : TypeReference<SpotRepository>()
