/*
 * Kodein type token capturing IcSearchUseCase through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import org.kodein.di.TypeReference

internal class IcSearchUseCaseToken : TypeReference<IcSearchUseCase>() {
}
