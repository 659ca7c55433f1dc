package app.di2

import com.sysazo.local.trafficmap.infra.net.AppUrlsHandler
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

object UrlModuleBindings : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        val handlerBinding = builder.Bind(TT(object : TypeReference<AppUrlsHandler>() {}), null, null)
        val handlerCreator = AppUrlsHandlerProvider
        val scope = builder.scope
        val contextType = builder.contextType
        val handlerType = TT(object : TypeReference<AppUrlsHandler>() {})
        // The handler binding passes builder.scope and true to Singleton; the AppUrls binding below
        // passes neither.
        handlerBinding.with(Singleton(scope, contextType, handlerType, null, true, handlerCreator))
        val urlsBinding = builder.Bind(TT(object : TypeReference<AppUrls>() {}), null, null)
        val urlsContextType = builder.contextType
        val urlsType = TT(object : TypeReference<AppUrls>() {})
        // UrlsProvider creates AppUrls. builder.contextType is read again for this binding's context type.
        urlsBinding.with(Provider(urlsContextType, urlsType, UrlsProvider))
    }
}
