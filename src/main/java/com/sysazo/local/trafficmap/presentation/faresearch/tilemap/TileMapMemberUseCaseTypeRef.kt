/*
 * Kodein type token for MemberUseCase, a class distinct from LegendMemberUseCaseTypeRef though it
 * names the same type.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

internal class TileMapMemberUseCaseTypeRef : TypeReference<MemberUseCase>()
