package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import com.sysazo.local.trafficmap.infra.net.api.SupportApi
import gs.DiUtils
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

class SupportRepositoryFactory private constructor() :
    Function1<SingletonBuilder, SupportRepository?> {
    companion object {
        val instance: Function1<SingletonBuilder, SupportRepository?> =
            SupportRepositoryFactory()
    }

    /**
     * Wraps the SupportApi bound under SupportApiToken and throws NullPointerException if that
     * binding yields null.
     */
    override fun invoke(singletonBuilder: SingletonBuilder): SupportRepository {
        return SupportRepository(
            singletonBuilder.diContainer.get<SupportApi?>(
                DiUtils.typeToken<SupportApi?>(SupportApiToken().superType)
            )!!
        )
    }
}
