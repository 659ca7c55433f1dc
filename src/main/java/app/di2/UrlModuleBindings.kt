package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2
import gs.n0_2
import js.a0_2
import js.r_2
import org.kodein.di.Kodein

object UrlModuleBindings : (Kodein.b_2) -> Unit {
    override fun invoke(builder: Kodein.b_2) {
        val handlerBinding = builder.e(n0_2.a(object : i0_2<AppUrlsHandler>() {}.superType))
        val handlerCreator = AppUrlsHandlerProvider
        val scope = builder.b()
        val contextType = builder.a()
        val handlerType = n0_2.a(object : i0_2<AppUrlsHandler>() {}.superType)
        // The handler binding passes builder.b() and true to a0_2; the AppUrls binding below
        // passes neither.
        handlerBinding.a(a0_2(scope, contextType, handlerType, null, true, handlerCreator))
        val urlsBinding = builder.e(n0_2.a(object : i0_2<AppUrls>() {}.superType))
        val urlsContextType = builder.a()
        val urlsType = n0_2.a(object : i0_2<AppUrls>() {}.superType)
        // UrlsProvider creates AppUrls. builder.a() is read again for this binding's context type.
        urlsBinding.a(r_2(urlsContextType, urlsType, UrlsProvider))
    }
}
