/*
 * Kodein provider function that builds an ApplicationInformationUseCase from the
 * ApplicationInformationRepository it looks up in the receiver's dkodein.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import com.sysazo.local.trafficmap.usecase.ApplicationInformationUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Same pattern with one ApplicationInformationRepository lookup; a non-NoArgBindingKodein receiver throws.
 */
object ApplicationInformationUseCaseProvider : (Any) -> Any {
    /**
     * The lookup result is cast before construction, so a result of another type throws and no use
     * case is built.
     */
    override fun invoke(receiver: Any): Any = ApplicationInformationUseCase(
        (receiver as NoArgBindingKodein<*>)
            .dkodein
            .Instance(TT(object : TypeReference<ApplicationInformationRepository>() {}), null)
            as ApplicationInformationRepository
    )
}
