package app.di2

import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

class MemberUseCaseProvider : (NoArgBindingKodein<*>) -> MemberUseCase {
    override fun invoke(provider: NoArgBindingKodein<*>): MemberUseCase {
        // The repository comes from the MemberRepositoryKey lookup. The cast throws on null or
        // another type.
        return MemberUseCase(provider.dkodein.Instance(TT(MemberRepositoryKey()), null) as MemberRepository)
    }

    companion object {
        val instance = MemberUseCaseProvider()
    }
}
