package app.root

import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import org.kodein.di.TypeReference

/**
 * 初期化UseCase
 */
@PublishedApi
internal class InitializeUseCaseHolder : TypeReference<InitializeUseCase>()
