/*
 * Singleton-builder function that constructs a BillingVerifyRepository around the instance bound
 * under BillingVerifyApiKey, reached through the shared instance field. The `!!` turns a null
 * lookup result into a NullPointerException before the repository is built.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class BillingVerifyRepositoryFactory private constructor() :
    Function1<NoArgSimpleBindingKodein<*>, BillingVerifyRepository> {
    companion object {
        val instance: Function1<NoArgSimpleBindingKodein<*>, BillingVerifyRepository> =
            BillingVerifyRepositoryFactory()
    }

    override fun invoke(singletonBuilder: NoArgSimpleBindingKodein<*>): BillingVerifyRepository {
        return BillingVerifyRepository(
            singletonBuilder.dkodein.Instance(TT(BillingVerifyApiKey()), null)!!
        )
    }
}
