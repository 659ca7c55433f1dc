package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase

object VicsHeatMapAuthUseCaseProvider : (js.m_2) -> VicsHeatMapAuthUseCase {
    /**
     * Builds a new use case on each call; the cast throws if the lookup under
     * VicsHeatMapAuthRepositoryKey returns null or another type.
     */
    override fun invoke(receiver: js.m_2): VicsHeatMapAuthUseCase {
        val repository = receiver.b().a(gs.n0_2.a(VicsHeatMapAuthRepositoryKey().superType)) as VicsHeatMapAuthRepository
        return VicsHeatMapAuthUseCase(repository)
    }
}
