package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import org.kodein.di.TypeReference
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.Retrofit

object FareApiProvider : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val container = value as NoArgSimpleBindingKodein<*>
        // AppUrls is resolved first because its baseUrl becomes the String argument of the Retrofit
        // lookup.
        val instance by container.kodein.Instance(TT(object : TypeReference<AppUrls>() {}), null)
        // FareBaseUrlSupplier supplies that baseUrl. The resulting Retrofit then yields FareApi
        // from FareApi::class.java.
        val retrofit by container.kodein.Instance(
            TT(object : TypeReference<String>() {}),
            TT(object : TypeReference<Retrofit>() {}), null,
            FareBaseUrlSupplier(
                instance.baseUrl,
            ))
        return retrofit.create(FareApi::class.java)
    }
}
