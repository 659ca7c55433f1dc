/*
 * Kodein binding body that wraps the container's InformationApi instance in a new
 * InformationRepository. Resolution fails if InformationApi is unbound.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val InformationRepositoryProvider: NoArgSimpleBindingKodein<Any?>.() -> InformationRepository = {
    InformationRepository(instance<InformationApi>())
}
