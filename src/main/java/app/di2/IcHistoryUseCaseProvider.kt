package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import gs.n0_2
import js.m_2

class IcHistoryUseCaseProvider : (m_2) -> IcHistoryUseCase {
    override fun invoke(provider: m_2): IcHistoryUseCase {
        // The repository comes from the IcHistoryRepositoryType lookup. The cast throws on null or
        // another type.
        return IcHistoryUseCase(provider.b().a(n0_2.a(IcHistoryRepositoryType().superType)) as IcHistoryRepository)
    }

    companion object {
        val instance = IcHistoryUseCaseProvider()
    }
}
