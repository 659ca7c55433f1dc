/*
 * Captures InitializeUseCase as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.InitializeUseCase
import org.kodein.di.TypeReference

class InitializeUseCaseToken2 : TypeReference<InitializeUseCase>()
