/*
 * Kodein type token capturing NewsMaintenanceUseCase through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.NewsMaintenanceUseCase
import org.kodein.di.TypeReference

internal class NewsMaintenanceUseCaseToken : TypeReference<NewsMaintenanceUseCase>() {
}
