package app.di2

import com.sysazo.local.trafficmap.infra.SpotRepository
import com.sysazo.local.trafficmap.infra.net.api.SpotApi
import gs.n0_2
import js.o_2

internal object SpotRepositoryBinding : (o_2) -> SpotRepository {
    override fun invoke(j: o_2): SpotRepository {
        // The API is resolved on each invoke; a non-SpotApi instance makes the cast throw.
        return SpotRepository(j.b().a(n0_2.a(SpotApiTypeRef().superType)) as SpotApi)
    }
}
