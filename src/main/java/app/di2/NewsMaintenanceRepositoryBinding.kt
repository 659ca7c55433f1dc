package app.di2

import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import com.sysazo.local.trafficmap.infra.net.api.NewsMaintenanceApi
import gs.n0_2
import js.o_2

internal object NewsMaintenanceRepositoryBinding : (o_2) -> NewsMaintenanceRepository {
    override fun invoke(j: o_2): NewsMaintenanceRepository {
        // The API is resolved on every invoke; a non-NewsMaintenanceApi instance makes the cast
        // throw.
        return NewsMaintenanceRepository(
            j.b().a(n0_2.a(NewsMaintenanceApiType().superType)) as NewsMaintenanceApi
        )
    }
}
