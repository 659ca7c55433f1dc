package app.di2

import com.sysazo.local.trafficmap.infra.LogRepository
import com.sysazo.local.trafficmap.infra.net.api.LogApi
import gs.n0_2
import js.o_2

class LogRepositoryProvider : (o_2) -> LogRepository {
    override fun invoke(provider: o_2): LogRepository {
        // The LogApi comes from the LogApiType3 lookup. The cast throws on null or another type.
        return LogRepository(provider.b().a(n0_2.a(LogApiType3().superType)) as LogApi)
    }

    companion object {
        val instance = LogRepositoryProvider()
    }
}
