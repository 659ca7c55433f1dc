package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The receiver must be an NoArgBindingKodein. A null or non-TrafficRepository lookup result makes the cast throw.
 */
object TrafficUseCaseProvider : (Any) -> Any {
    override fun invoke(receiver: Any): Any = TrafficUseCase(
        (receiver as NoArgBindingKodein<*>)
            .dkodein
            .Instance(TT(object : TypeReference<TrafficRepository>() {}), null)
            as TrafficRepository,
    )
}
