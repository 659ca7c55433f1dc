/*
 * A Kodein type token for SpotUseCase, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.SpotUseCase
import org.kodein.di.TypeReference

class SpotUseCaseTypeRef : TypeReference<SpotUseCase>()
