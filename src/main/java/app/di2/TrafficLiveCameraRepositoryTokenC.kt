/*
 * Captures TrafficLiveCameraRepository, the same type argument as
 * TrafficLiveCameraRepositoryToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository
import org.kodein.di.TypeReference

class TrafficLiveCameraRepositoryTokenC: TypeReference<TrafficLiveCameraRepository>()
