package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import com.sysazo.local.trafficmap.usecase.SupportUseCase

import app.di.builder.ProviderBuilder
import app.di.core.DiUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Each call builds a new SupportUseCase around the repository resolved by token.
 */
internal object SupportUseCaseProvider : Lambda<Any?>(1), Function1<ProviderBuilder, Any?> {

    override fun invoke(p1: ProviderBuilder): Any {
        // A bound value of another type fails this cast with ClassCastException.
        val repository =
            (p1
                .b()
                .a(DiUtils.a(SupportRepositoryToken3().superType))
                    as SupportRepository)

        return SupportUseCase(
            repository
        )
    }
}
