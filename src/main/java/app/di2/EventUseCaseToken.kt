/*
 * Kodein type token carrying EventUseCase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.EventUseCase

import org.kodein.di.TypeReference

class EventUseCaseToken() : TypeReference<EventUseCase>()
