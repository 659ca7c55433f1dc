/*
 * A Kodein type token for EventUseCase, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.EventUseCase
import org.kodein.di.TypeReference

class EventUseCaseTypeRef : TypeReference<EventUseCase>()
