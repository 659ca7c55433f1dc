/*
 * Captures DataSettingUseCase as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import org.kodein.di.TypeReference

class DataSettingUseCaseBindingType : TypeReference<DataSettingUseCase>()
