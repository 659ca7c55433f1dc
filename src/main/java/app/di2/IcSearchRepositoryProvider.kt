/*
 * Kodein binding body that builds an IcSearchRepository from the IcSearchApi resolved in the same
 * container, so that API must be bound first.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val IcSearchRepositoryProvider: NoArgSimpleBindingKodein<Any?>.() -> IcSearchRepository = {
    IcSearchRepository(instance<IcSearchApi>())
}
