/*
 * Builds an InitializeUseCase from four repositories: startup, application information, member and
 * application setting. Each is resolved from the receiver's container under its own token and then
 * cast to the expected type. The use case is created only after all four lookups succeed.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.infra.StartupRepository
import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object InitializeUseCaseProvider : (NoArgBindingKodein<*>) -> InitializeUseCase {
    override fun invoke(receiver: NoArgBindingKodein<*>): InitializeUseCase {
        // Each lookup is cast with as. A binding of another type under that token therefore throws
        // here, while the use case is being built, and not later.
        val startupRepository =
            receiver.dkodein.Instance(TT(StartupRepositoryToken()), null) as StartupRepository
        val applicationInformationRepository =
            receiver.dkodein.Instance(TT(ApplicationInformationRepositoryToken()), null) as ApplicationInformationRepository
        val memberRepository =
            receiver.dkodein.Instance(TT(MemberRepositoryKey()), null) as MemberRepository
        // This lookup uses AppSettingRepositoryToken, so the binding registered under that token
        // decides which setting repository the use case receives.
        val applicationSettingRepository =
            receiver.dkodein.Instance(TT(AppSettingRepositoryToken()), null) as ApplicationSettingRepository
        // The arguments are positional and follow the constructor's parameter order.
        return InitializeUseCase(
            startupRepository,
            applicationInformationRepository,
            memberRepository,
            applicationSettingRepository
        )
    }
}
