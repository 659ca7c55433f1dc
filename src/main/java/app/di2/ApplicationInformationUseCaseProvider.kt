package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import com.sysazo.local.trafficmap.usecase.ApplicationInformationUseCase
import gs.i0_2
import gs.n0_2
import js.m_2

/**
 * Same pattern with one ApplicationInformationRepository lookup; a non-m_2 receiver throws.
 */
object ApplicationInformationUseCaseProvider2 : (Any) -> Any {
    override fun invoke(receiver: Any): Any = ApplicationInformationUseCase(
        (receiver as m_2)
            .b()
            .a(n0_2.a(object : i0_2<ApplicationInformationRepository>() {}.superType))
            as ApplicationInformationRepository
    )
}
