/*
 * Kodein type token for MemberUseCase, used by the legend view model factory.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

internal class LegendMemberUseCaseTypeRef : TypeReference<MemberUseCase>()
