/*
 * Type token that captures DataSettingUseCase for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import org.kodein.di.TypeReference

class DataSettingUseCaseToken : TypeReference<DataSettingUseCase>() {}
