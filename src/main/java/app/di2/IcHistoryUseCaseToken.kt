package app.di2

import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import gs.TypeReference

/**
 * Subclassing fixes IcHistoryUseCase as the captured type argument of this token.
 */
class IcHistoryUseCaseToken: TypeReference<IcHistoryUseCase>()
