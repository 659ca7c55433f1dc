package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import gs.i0_2

// Type token for the injected MemberUseCase of the IC info view model.
class IcInfoMemberUseCaseType : i0_2<MemberUseCase>()
