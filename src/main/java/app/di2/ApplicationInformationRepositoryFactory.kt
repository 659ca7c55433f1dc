/*
 * Singleton-builder function that builds an ApplicationInformationRepository around the
 * ContextHolder taken from the container. The constructor is private, so bindings get this
 * stateless function through the shared instance field.
 */
package app.di2

import app.model.ContextHolder
import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ApplicationInformationRepositoryFactory private constructor() :
    Function1<NoArgSimpleBindingKodein<*>, ApplicationInformationRepository> {
    companion object {
        val instance: Function1<NoArgSimpleBindingKodein<*>, ApplicationInformationRepository> =
            ApplicationInformationRepositoryFactory()
    }

    /**
     * Resolves the ContextHolder bound under ContextHolderToken and throws NullPointerException when
     * nothing is bound.
     */
    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): ApplicationInformationRepository {
        // The lookup runs each time the builder is invoked, so ContextHolderToken must already be
        // bound when the repository is first requested.
        return ApplicationInformationRepository(
            singletonBuilder.dkodein.Instance(TT(ContextHolderToken()), null)!!
        )
    }
}
