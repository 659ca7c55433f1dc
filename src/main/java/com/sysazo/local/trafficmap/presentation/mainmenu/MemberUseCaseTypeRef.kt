package com.sysazo.local.trafficmap.presentation.mainmenu

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

/**
 * Names MemberUseCase as the fixed type argument of TypeReference.
 */
class MemberUseCaseTypeRef : TypeReference<MemberUseCase>()
