/*
 * Captures ApplicationInformationUseCase as a Kodein type key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationInformationUseCase
import org.kodein.di.TypeReference

class ApplicationInformationUseCaseToken2 : TypeReference<ApplicationInformationUseCase>()
