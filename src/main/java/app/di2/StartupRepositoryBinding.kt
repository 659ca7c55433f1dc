package app.di2

import com.sysazo.local.trafficmap.infra.StartupRepository
import com.sysazo.local.trafficmap.infra.net.api.StartupApi
import gs.n0_2
import js.o_2

internal object StartupRepositoryBinding : (o_2) -> StartupRepository {
    override fun invoke(j: o_2): StartupRepository {
        // The API is resolved on each invoke; a non-StartupApi instance makes the cast throw.
        return StartupRepository(
            j.b().a(n0_2.a(StartupApiTypeRef().superType)) as StartupApi
        )
    }
}
