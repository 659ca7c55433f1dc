/*
 * Creates a TrafficLiveCameraUseCase around the repository resolved through
 * TrafficLiveCameraRepositoryToken, not its B or C variants. The cast throws if that binding
 * yields another type.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

val TrafficLiveCameraUseCaseProvider: NoArgBindingKodein<*>.() -> TrafficLiveCameraUseCase = {
    TrafficLiveCameraUseCase(
        dkodein.Instance(TT(TrafficLiveCameraRepositoryToken()), null) as TrafficLiveCameraRepository
    )
}
