/*
 * Type token that captures AddressUseCase for Kodein binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.AddressUseCase
import org.kodein.di.TypeReference

class AddressUseCaseToken : TypeReference<AddressUseCase>() {}
