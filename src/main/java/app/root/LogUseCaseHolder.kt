package app.root

import com.sysazo.local.trafficmap.usecase.LogUseCase
import gs.i0_2

@PublishedApi
internal class LogUseCaseHolder : i0_2<LogUseCase>()
