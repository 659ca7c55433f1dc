package app.di2

import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import gs.DiUtils
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

class BillingVerifyRepositoryFactory private constructor() :
    Function1<SingletonBuilder, BillingVerifyRepository?> {
    companion object {
        val instance: Function1<SingletonBuilder, BillingVerifyRepository?> =
            BillingVerifyRepositoryFactory()
    }

    /**
     * Wraps the BillingVerifyApi bound under BillingVerifyApiKey and throws NullPointerException
     * if that binding yields null.
     */
    override fun invoke(singletonBuilder: SingletonBuilder): BillingVerifyRepository? {
        return BillingVerifyRepository(
            singletonBuilder.diContainer
                .get<BillingVerifyApi>(
                    DiUtils.typeToken(BillingVerifyApiKey().superType)
                )!!
        )
    }
}
