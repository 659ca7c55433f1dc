/*
 * Captures IcHistoryRepository as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import org.kodein.di.TypeReference

class IcHistoryRepositoryToken : TypeReference<IcHistoryRepository>()
