/*
 * Kodein TypeReference that captures ApplicationInformationUseCase as a runtime type token.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationInformationUseCase
import org.kodein.di.TypeReference

class ApplicationInformationUseCaseToken : TypeReference<ApplicationInformationUseCase>()
