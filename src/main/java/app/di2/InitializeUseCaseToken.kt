/*
 * Kodein TypeReference that captures the InitializeUseCase type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import org.kodein.di.TypeReference

class InitializeUseCaseToken : TypeReference<InitializeUseCase>()
