/*
 * Kodein type token carrying IcHistoryUseCase through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase

import org.kodein.di.TypeReference

class IcHistoryUseCaseToken2() : TypeReference<IcHistoryUseCase>()
