package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import com.sysazo.local.trafficmap.usecase.IcSearchUseCase

import app.di.builder.ProviderBuilder
import app.di.core.DiUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Each call builds a new IcSearchUseCase around the repository resolved by token.
 */
internal object IcSearchUseCaseProvider : Lambda<Any?>(1), Function1<ProviderBuilder, Any?> {

    override fun invoke(p1: ProviderBuilder): Any {
        // A bound value of another type fails this cast with ClassCastException.
        val repository =
            (p1
                .b()
                .a(DiUtils.a(IcSearchRepositoryToken().superType))
                    as IcSearchRepository)

        return IcSearchUseCase(
            repository
        )
    }
}
