package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.SingletonReference

class ServiceRegistrationModule constructor(val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(module: Kodein.Builder) {
        // Each of the five entries passes SingletonReference.a and true. Only this entry takes two token types.
        module.Bind(TT(NetTokenA()), null, null).with(
            Multiton(module.scope, module.contextType, TT(StringTypeA()), TT(NetTokenA()), SingletonReference, true, RetrofitFactory.instance)
        )
        // The OkHttp, Retrofit and header-manager providers are built fresh here with the context.
        // RetrofitFactory and RequestHeaderFactory use shared instances.
        module.Bind(TT(OkHttpClientToken()), null, null).with(
            Singleton(module.scope, module.contextType, TT(OkHttpClientToken()), SingletonReference, true, OkHttpClientProvider(context))
        )
        module.Bind(TT(MoshiTypeToken()), null, null).with(
            Singleton(module.scope, module.contextType, TT(MoshiTypeToken()), SingletonReference, true, RetrofitProvider(context))
        )
        module.Bind(TT(RequestHeaderManagerToken3()), null, null).with(
            Singleton(module.scope, module.contextType, TT(RequestHeaderManagerToken2()), SingletonReference, true, RequestHeaderManagerProvider(context))
        )
        module.Bind(TT(RequestHeaderToken2()), null, null).with(
            Singleton(module.scope, module.contextType, TT(RequestHeaderToken3()), SingletonReference, true, RequestHeaderFactory.companion)
        )

    }

}
