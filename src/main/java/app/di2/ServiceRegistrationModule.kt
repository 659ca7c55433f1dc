package app.di2

import android.content.Context
import gs.n0_2
import gs.s0_2
import js.a0_2
import js.j_2
import org.kodein.di.Kodein

class ServiceRegistrationModule constructor(val context: Context) : (Kodein.b_2) -> Unit {
    override fun invoke(module: Kodein.b_2) {
        // Each of the five entries passes s0_2.a and true. Only this entry takes two token types.
        module.e(n0_2.a(RetrofitType().superType)).a(
            j_2(module.b(), module.a(), n0_2.a(StringTokenB3().superType), n0_2.a(NetTokenB().superType), s0_2.a, true, RetrofitFactory.instance)
        )
        // The OkHttp, Retrofit and header-manager providers are built fresh here with the context.
        // RetrofitFactory and RequestHeaderFactory use shared instances.
        module.e(n0_2.a(OkHttpClientType().superType)).a(
            a0_2(module.b(), module.a(), n0_2.a(OkHttpClientToken().superType), s0_2.a, true, OkHttpClientProvider(context))
        )
        module.e(n0_2.a(LpServiceType().superType)).a(
            a0_2(module.b(), module.a(), n0_2.a(ProductTypeToken().superType), s0_2.a, true, RetrofitProvider(context))
        )
        module.e(n0_2.a(RequestHeaderManagerType3().superType)).a(
            a0_2(module.b(), module.a(), n0_2.a(RequestHeaderManagerType4().superType), s0_2.a, true, RequestHeaderManagerProvider(context))
        )
        module.e(n0_2.a(RequestHeaderType2().superType)).a(
            a0_2(module.b(), module.a(), n0_2.a(RequestHeaderType3().superType), s0_2.a, true, RequestHeaderFactory.instance)
        )

    }

}
