/*
 * Captures NewsMaintenanceUseCase, the created type of NewsMaintenanceBinding's use case Provider.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.NewsMaintenanceUseCase
import org.kodein.di.TypeReference

class NewsMaintenanceUseCaseBindingType : TypeReference<NewsMaintenanceUseCase>()
