package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

/**
 * [MemberUseCase]の型定義.
 */
private class MemberUseCaseType : TypeReference<MemberUseCase>()
