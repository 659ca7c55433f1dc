/*
 * Captures IcHistoryRepository as a Kodein type key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import org.kodein.di.TypeReference

class IcHistoryRepositoryToken2 : TypeReference<IcHistoryRepository>()
