/*
 * Subclassing Kodein's TypeReference captures ApplicationSettingUseCase as a runtime type token.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference

class ObserveEventsApplicationSettingUseCaseTypeRef : TypeReference<ApplicationSettingUseCase>()
