package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

// Type token for the injected MemberUseCase of the SA/PA info view model.
class SapaInfoMemberUseCaseType : TypeReference<MemberUseCase>()
