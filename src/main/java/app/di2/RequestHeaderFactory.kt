/*
 * Assembles a RequestHeader from the container's RequestHeaderManager and from initialize data
 * built from a fixed literal. Every header this produces therefore carries the same initialize
 * data.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.RequestHeader
import com.sysazo.local.trafficmap.infra.net.RequestHeaderInitializeData
import com.sysazo.local.trafficmap.infra.net.RequestHeaderManager
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RequestHeaderFactory : (NoArgSimpleBindingKodein<*>) -> RequestHeader {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): RequestHeader {
        val managerType: TypeReference<RequestHeaderManager> = RequestHeaderManagerBindingType()
        // Resolved directly without a tag. The container must bind the type that
        // RequestHeaderManagerBindingType captures, or this lookup throws before any header is
        // built.
        val manager = singleton.dkodein.Instance(TT(managerType), null) as RequestHeaderManager
        // A new data object is created on each invoke, but its content never changes.
        val data = RequestHeaderInitializeData("1.41.0")
        return RequestHeader(manager, data)
    }

    companion object {
        @JvmField
        val companion = RequestHeaderFactory()
    }
}
