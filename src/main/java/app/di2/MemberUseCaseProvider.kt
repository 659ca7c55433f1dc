package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import gs.n0_2
import js.m_2

class MemberUseCaseProvider : (m_2) -> MemberUseCase {
    override fun invoke(provider: m_2): MemberUseCase {
        // The repository comes from the MemberRepositoryType lookup. The cast throws on null or
        // another type.
        return MemberUseCase(provider.b().a(n0_2.a(MemberRepositoryType().superType)) as MemberRepository)
    }

    companion object {
        val instance = MemberUseCaseProvider()
    }
}
