/*
 * A Kodein type token for TrafficMapRepository, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import org.kodein.di.TypeReference

class TrafficMapRepositoryTypeRef : TypeReference<TrafficMapRepository>()
