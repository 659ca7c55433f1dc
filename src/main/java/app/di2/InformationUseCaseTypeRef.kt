/*
 * A Kodein type token for InformationUseCase, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.InformationUseCase
import org.kodein.di.TypeReference

class InformationUseCaseTypeRef : TypeReference<InformationUseCase>()
