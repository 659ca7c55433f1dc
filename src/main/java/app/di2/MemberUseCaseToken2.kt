/*
 * Captures MemberUseCase as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseToken2 : TypeReference<MemberUseCase>()
