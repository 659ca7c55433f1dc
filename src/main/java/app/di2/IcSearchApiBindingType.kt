/*
 * Kodein type token capturing IcSearchApi through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import org.kodein.di.TypeReference

internal class IcSearchApiBindingType : TypeReference<IcSearchApi>() {
}
