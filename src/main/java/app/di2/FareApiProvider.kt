package app.di2

import com.sysazo.local.trafficmap.infra.net.api.FareApi
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import gs.i0_2
import gs.n0_2
import gs.q_2
import js.o_2
import ns.b0_2

object FareApiProvider : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val container = value as o_2
        // AppUrls is resolved first because its baseUrl becomes the String argument of the b0_2
        // lookup.
        val instance = q_2.a(
            container.kodein,
            n0_2.a(object : i0_2<AppUrls>() {}.superType),
        ).a(null).value as AppUrls
        // ConstantStringProvider3 supplies that baseUrl. The resulting b0_2 then yields FareApi
        // from FareApi::class.java.
        return ((q_2.b(
            container.kodein,
            n0_2.a(object : i0_2<String>() {}.superType),
            n0_2.a(object : i0_2<b0_2>() {}.superType),
            ConstantStringProvider3(
                instance.baseUrl,
            ),
        ).a(null).value as b0_2).b(FareApi::class.java) as FareApi)
    }
}
