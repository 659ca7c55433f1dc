/*
 * Kodein TypeReference that captures the MemberUseCase type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.MemberUseCase
import org.kodein.di.TypeReference

class MemberUseCaseToken : TypeReference<MemberUseCase>()
