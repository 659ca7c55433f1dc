/*
 * Kodein TypeReference that captures the DataSettingUseCase type for typed dependency lookup.
 */
package app.root

import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import org.kodein.di.TypeReference

@PublishedApi
internal class DataSettingHolder : TypeReference<DataSettingUseCase>()
