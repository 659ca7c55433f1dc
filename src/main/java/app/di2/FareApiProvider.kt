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
        // AppUrls is resolved first because its baseUrl becomes the String argument of the b0_2
        // lookup.
        val instance = container.kodein.Instance(TT(object : TypeReference<AppUrls>() {}), null).a(null).value as AppUrls
        // ConstantStringProvider3 supplies that baseUrl. The resulting b0_2 then yields FareApi
        // from FareApi::class.java.
        return ((container.kodein.Instance(
            TT(object : TypeReference<String>() {}),
            TT(object : TypeReference<Retrofit>() {}), null,
            ConstantStringProvider3(
                instance.baseUrl,
            )).a(null).value as Retrofit).create(FareApi::class.java) as FareApi)
    }
}
