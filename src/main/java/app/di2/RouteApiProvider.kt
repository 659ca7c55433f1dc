package app.di2

import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.n0_2
import gs.q_2
import js.o_2
import ns.Retrofit

// The Retrofit instance is looked up with the base URL of AppUrls as its argument.
val RouteApiProvider: o_2.() -> RouteApi = {
    val appUrls = q_2.a(kodein, n0_2.a(AppUrlsToken().superType)).a(null)
    val baseUrl = (appUrls.value as AppUrls).baseUrl
    val retrofit = q_2.b(
        kodein,
        n0_2.a(BaseUrlToken().superType),
        n0_2.a(RetrofitToken().superType),
        { baseUrl }
    )
    (retrofit.a(null).value as Retrofit).create(RouteApi::class.java)
}
