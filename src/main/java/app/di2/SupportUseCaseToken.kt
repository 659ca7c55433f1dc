/*
 * Kodein type token capturing SupportUseCase through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.SupportUseCase
import org.kodein.di.TypeReference

internal class SupportUseCaseToken : TypeReference<SupportUseCase>() {
}
