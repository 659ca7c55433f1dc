package app.di2

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import gs.i0_2

/**
 * Extending with a concrete argument keeps MemberUseCase readable from this class's generic
 * superclass at runtime.
 */
class MemberUseCaseToken2 : i0_2<MemberUseCase>()
