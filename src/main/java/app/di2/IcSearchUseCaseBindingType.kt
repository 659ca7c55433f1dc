/*
 * Captures IcSearchUseCase as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import org.kodein.di.TypeReference

class IcSearchUseCaseBindingType : TypeReference<IcSearchUseCase>()
