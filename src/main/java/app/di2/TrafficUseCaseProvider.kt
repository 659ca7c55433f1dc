package app.di2

import com.sysazo.local.trafficmap.infra.TrafficRepository
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import gs.i0_2
import gs.n0_2
import js.m_2

/**
 * The receiver must be an m_2. A null or non-TrafficRepository lookup result makes the cast throw.
 */
object TrafficUseCaseProvider2 : (Any) -> Any {
    override fun invoke(receiver: Any): Any = TrafficUseCase(
        (receiver as m_2)
            .b()
            .a(n0_2.a(object : i0_2<TrafficRepository>() {}.superType))
            as TrafficRepository,
    )
}
