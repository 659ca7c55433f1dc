package app.di2

import com.sysazo.local.trafficmap.usecase.LogUseCase
import gs.i0_2

/**
 * Subclass of i0_2 fixed to LogUseCase; it adds no members.
 */
class LogUseCaseTypeToken : i0_2<LogUseCase>()
