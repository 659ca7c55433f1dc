/*
 * Kodein binding body that builds an AppUrlsHandler from the container's FlagStore instance.
 * Resolution fails if no FlagStore is bound.
 */
package app.di2

import app.model.FlagStore
import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

val AppUrlsHandlerProvider: NoArgSimpleBindingKodein<Any?>.() -> AppUrlsHandler = {
    AppUrlsHandler(instance<FlagStore>())
}
