/*
 * Type token that captures InformationUseCase for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.InformationUseCase
import org.kodein.di.TypeReference

class InformationUseCaseToken : TypeReference<InformationUseCase>() {}
