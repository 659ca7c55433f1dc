package app.di2

import com.sysazo.local.trafficmap.usecase.MemberUseCase

/**
 * Kodein TypeReference subclass whose captured generic type argument is MemberUseCase.
 */
class MemberUseCaseKey : org.kodein.di.TypeReference<MemberUseCase>()
