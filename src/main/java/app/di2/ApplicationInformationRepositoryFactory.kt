package app.di2

import app.model.ContextHolder
import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import gs.DiUtils
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

/**
 * Stateless; callers use the shared instance because the constructor is private.
 */
class ApplicationInformationRepositoryFactory private constructor() :
    Function1<SingletonBuilder, ApplicationInformationRepository?> {
    companion object {
        val instance: Function1<SingletonBuilder, ApplicationInformationRepository?> =
            ApplicationInformationRepositoryFactory()
    }

    /**
     * Resolves the ContextHolder bound under LocalStoreKey and throws NullPointerException when
     * nothing is bound.
     */
    override fun invoke(singletonBuilder: SingletonBuilder): ApplicationInformationRepository? {
        return ApplicationInformationRepository(
            singletonBuilder.diContainer
                .get<ContextHolder>(
                    DiUtils.typeToken(LocalStoreKey().superType)
                )!!
        )
    }
}
