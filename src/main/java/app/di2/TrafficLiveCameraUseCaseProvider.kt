package app.di2

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import gs.n0_2
import js.m_2

/**
 * Resolves the repository through TrafficLiveCameraRepositoryToken; the cast throws on a
 * mismatched binding.
 */
val TrafficLiveCameraUseCaseProvider: m_2.() -> TrafficLiveCameraUseCase = {
    TrafficLiveCameraUseCase(
        b().a(n0_2.a(TrafficLiveCameraRepositoryToken().superType)) as TrafficLiveCameraRepository
    )
}
