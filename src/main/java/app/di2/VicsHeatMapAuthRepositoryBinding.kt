package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import com.sysazo.local.trafficmap.infra.net.api.VicsHeatMapAuthApi
import gs.n0_2
import gs.i0_2
import js.o_2

internal object VicsHeatMapAuthRepositoryBinding : Function1<o_2, VicsHeatMapAuthRepository> {
    override fun invoke(receiver: o_2): VicsHeatMapAuthRepository {
        // The only dependency is VicsHeatMapAuthApi. A differently typed bound value fails this
        // cast.
        return VicsHeatMapAuthRepository(receiver.b().a(n0_2.a(object : i0_2<VicsHeatMapAuthApi>() {}.superType)) as VicsHeatMapAuthApi)
    }
}
