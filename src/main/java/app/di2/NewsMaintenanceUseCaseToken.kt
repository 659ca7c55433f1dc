package app.di2

import com.sysazo.local.trafficmap.usecase.NewsMaintenanceUseCase
import gs.i0_2

/**
 * Captures NewsMaintenanceUseCase. A subclass is needed because generics are erased.
 */
internal class NewsMaintenanceUseCaseToken : i0_2<NewsMaintenanceUseCase>() {
}
