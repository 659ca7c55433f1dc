/*
 * Kodein TypeReference subclass capturing ApplicationSettingUseCase as its generic type argument.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase

class ApplicationSettingUseCaseKey : org.kodein.di.TypeReference<ApplicationSettingUseCase>()
