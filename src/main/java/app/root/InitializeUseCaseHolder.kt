package app.root

import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import gs.i0_2

/**
 * 初期化UseCase
 */
@PublishedApi
internal class InitializeUseCaseHolder : i0_2<InitializeUseCase>()
