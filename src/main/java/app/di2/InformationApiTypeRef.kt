/*
 * A Kodein type token for InformationApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.InformationApi
import org.kodein.di.TypeReference

class InformationApiTypeRef : TypeReference<InformationApi>()
