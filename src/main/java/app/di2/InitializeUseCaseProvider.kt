package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import com.sysazo.local.trafficmap.infra.ApplicationSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.infra.StartupRepository
import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import gs.n0_2
import js.m_2

/**
 * Stateless object that builds a new InitializeUseCase on every invocation.
 */
object InitializeUseCaseProvider : (m_2<*>) -> InitializeUseCase {
    override fun invoke(receiver: m_2<*>): InitializeUseCase {
        // The four lookups run in this order. If one fails, none of the lookups after it are
        // attempted.
        val startupRepository =
            receiver.b().a(n0_2.a(StartupRepositoryToken().superType)) as StartupRepository
        val applicationInformationRepository =
            receiver.b().a(n0_2.a(ApplicationInformationRepositoryToken().superType)) as ApplicationInformationRepository
        val memberRepository =
            receiver.b().a(n0_2.a(MemberRepositoryToken().superType)) as MemberRepository
        val applicationSettingRepository =
            receiver.b().a(n0_2.a(ApplicationSettingRepositoryToken().superType)) as ApplicationSettingRepository
        // The arguments are positional and must stay in the order the InitializeUseCase
        // constructor declares.
        return InitializeUseCase(
            startupRepository,
            applicationInformationRepository,
            memberRepository,
            applicationSettingRepository
        )
    }
}
