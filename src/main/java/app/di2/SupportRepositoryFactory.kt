/*
 * Singleton-builder function that builds a SupportRepository around the SupportApi bound under
 * SupportApiToken, and is shared through the instance field. A missing binding makes the `!!`
 * throw NullPointerException, so no repository is created.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.TT

class SupportRepositoryFactory private constructor() :
    Function1<NoArgSimpleBindingKodein<*>, SupportRepository> {
    companion object {
        val instance: Function1<NoArgSimpleBindingKodein<*>, SupportRepository> =
            SupportRepositoryFactory()
    }

    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): SupportRepository {
        return SupportRepository(
            singletonBuilder.dkodein.Instance(TT(SupportApiToken()), null)!!
        )
    }
}
