/*
 * Captures BillingVerifyUseCase as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import org.kodein.di.TypeReference

class BillingVerifyUseCaseToken : TypeReference<BillingVerifyUseCase>()
