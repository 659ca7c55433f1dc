package app.di2

import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import gs.i0_2

/**
 * Captures IcSearchUseCase, readable at runtime through the generic superclass.
 */
internal class IcSearchUseCaseToken : i0_2<IcSearchUseCase>() {
}
