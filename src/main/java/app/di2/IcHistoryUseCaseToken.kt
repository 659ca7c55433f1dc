/*
 * Captures IcHistoryUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import org.kodein.di.TypeReference

class IcHistoryUseCaseToken: TypeReference<IcHistoryUseCase>()
