package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository
import com.sysazo.local.trafficmap.usecase.AddressUseCase

import app.di.builder.ProviderBuilder
import app.di.core.DiUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Each call builds a new AddressUseCase around the repository resolved by token.
 */
internal object AddressUseCaseProvider : Lambda<Any?>(1), Function1<ProviderBuilder, Any?> {

    override fun invoke(p1: ProviderBuilder): Any {
        // A bound value of another type fails this cast with ClassCastException.
        val repository =
            (p1
                .b()
                .a(DiUtils.a(AddressRepositoryLookupToken().superType))
                    as AddressRepository)

        return AddressUseCase(
            repository
        )
    }
}
