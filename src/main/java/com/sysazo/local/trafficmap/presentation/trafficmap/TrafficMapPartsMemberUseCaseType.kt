/*
 * Creates a Kodein TypeReference capturing MemberUseCase, for looking up that binding.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

fun TrafficMapPartsMemberUseCaseType() = object : TypeReference<MemberUseCase>() {}
