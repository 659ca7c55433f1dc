/*
 * A Kodein type token for AddressUseCase, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.AddressUseCase
import org.kodein.di.TypeReference

class AddressUseCaseTypeRef : TypeReference<AddressUseCase>()
