/*
 * Kodein type token capturing IcHistoryRepository; IcHistoryUseCaseProvider looks the repository
 * up by it.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcHistoryRepository
import org.kodein.di.TypeReference

class IcHistoryRepositoryType : TypeReference<IcHistoryRepository>()
