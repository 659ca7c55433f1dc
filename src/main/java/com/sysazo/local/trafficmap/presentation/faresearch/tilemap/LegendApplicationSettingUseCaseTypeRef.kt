/*
 * Kodein type token for ApplicationSettingUseCase, used by the legend view model factory.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference

internal class LegendApplicationSettingUseCaseTypeRef : TypeReference<ApplicationSettingUseCase>()
