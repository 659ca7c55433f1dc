/*
 * Captures SupportUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import org.kodein.di.TypeReference

class SupportUseCaseBindingType: TypeReference<SupportUseCase>()
