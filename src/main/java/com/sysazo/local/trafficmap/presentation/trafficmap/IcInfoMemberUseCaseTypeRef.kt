/*
 * Kodein type token that captures MemberUseCase under its own class.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

class IcInfoMemberUseCaseTypeRef : TypeReference<MemberUseCase>()
