package app.di2

import com.sysazo.local.trafficmap.infra.LogRepository
import com.sysazo.local.trafficmap.infra.net.api.LogApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LogRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> LogRepository {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): LogRepository {
        // The LogApi comes from the LogApiBindKey lookup. The cast throws on null or another type.
        return LogRepository(provider.dkodein.Instance(TT(LogApiBindKey()), null) as LogApi)
    }

    companion object {
        val instance = LogRepositoryProvider()
    }
}
