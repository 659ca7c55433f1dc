/*
 * Creates a use case around the authentication repository taken from the container; each
 * invocation makes a new use case, while the repository is the MainBindings singleton.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object VicsHeatMapAuthUseCaseProvider : (NoArgBindingKodein<*>) -> VicsHeatMapAuthUseCase {
    override fun invoke(receiver: NoArgBindingKodein<*>): VicsHeatMapAuthUseCase {
        val repository = receiver.dkodein.Instance(TT(VicsHeatMapAuthRepositoryKey()), null) as VicsHeatMapAuthRepository
        return VicsHeatMapAuthUseCase(repository)
    }
}
