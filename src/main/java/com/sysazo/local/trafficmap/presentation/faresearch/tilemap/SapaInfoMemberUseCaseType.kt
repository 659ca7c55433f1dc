package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import gs.i0_2

// Type token for the injected MemberUseCase of the SA/PA info view model.
class SapaInfoMemberUseCaseType : i0_2<MemberUseCase>()
