/*
 * A Kodein type token for IcArrowApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import org.kodein.di.TypeReference

class IcArrowApiTypeRef : TypeReference<IcArrowApi>()
