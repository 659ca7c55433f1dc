/*
 * Kodein module function that registers networking bindings: a Retrofit multiton keyed by a String
 * argument, plus four singletons under OkHttpClientToken, MoshiTypeToken,
 * RequestHeaderManagerBindKey and RequestHeaderBindKey. As Kodein multitons, the Retrofit binding
 * caches one instance per distinct argument, and each singleton is built once and reused. Three
 * creators receive the stored context; the request header one uses RequestHeaderFactory.companion.
 */
package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.SingletonReference

class ServiceRegistrationModule constructor(val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(module: Kodein.Builder) {
        // Each of the five entries passes SingletonReference and true. Only this entry takes two token types.
        module.Bind(TT(RetrofitMultitonToken()), null, null).with(
            Multiton(module.scope, module.contextType, TT(BaseUrlArgumentToken()), TT(RetrofitMultitonToken()), SingletonReference, true, RetrofitFactory.instance)
        )
        // Built once by OkHttpClientProvider with the stored context.
        module.Bind(TT(OkHttpClientToken()), null, null).with(
            Singleton(module.scope, module.contextType, TT(OkHttpClientToken()), SingletonReference, true, OkHttpClientProvider(context))
        )
        module.Bind(TT(MoshiTypeToken()), null, null).with(
            Singleton(module.scope, module.contextType, TT(MoshiTypeToken()), SingletonReference, true, MoshiProvider(context))
        )
        // The binding key here differs from the token naming the created type,
        // RequestHeaderManagerBindingType.
        module.Bind(TT(RequestHeaderManagerBindKey()), null, null).with(
            Singleton(module.scope, module.contextType, TT(RequestHeaderManagerBindingType()), SingletonReference, true, RequestHeaderManagerProvider(context))
        )
        // Again the key and the created-type token differ, and the shared
        // RequestHeaderFactory.companion is the creator.
        module.Bind(TT(RequestHeaderBindKey()), null, null).with(
            Singleton(module.scope, module.contextType, TT(RequestHeaderBindingType()), SingletonReference, true, RequestHeaderFactory.companion)
        )

    }

}
