package app.di2

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import gs.i0_2

/**
 * Captures SupportUseCase in the superclass so it survives type erasure.
 */
internal class SupportUseCaseToken : i0_2<SupportUseCase>() {
}
