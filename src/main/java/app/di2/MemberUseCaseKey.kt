package app.di2

import com.sysazo.local.trafficmap.usecase.MemberUseCase

/**
 * Keeps MemberUseCase as the generic superclass argument despite erasure.
 */
class MemberUseCaseKey : gs.i0_2<MemberUseCase>()
