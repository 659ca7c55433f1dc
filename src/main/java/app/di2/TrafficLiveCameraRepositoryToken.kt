/*
 * Captures TrafficLiveCameraRepository; TrafficLiveCameraUseCaseProvider resolves its repository
 * through this token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository
import org.kodein.di.TypeReference

class TrafficLiveCameraRepositoryToken: TypeReference<TrafficLiveCameraRepository>()
