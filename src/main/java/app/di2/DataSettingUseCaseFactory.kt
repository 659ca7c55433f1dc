package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import com.sysazo.local.trafficmap.infra.MemberRepository
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import app.data.MapPresenter
import gs.DiUtils
import js.ProviderBuilder
import kotlin.jvm.functions.Function1

class DataSettingUseCaseFactory private constructor() : Function1<ProviderBuilder, DataSettingUseCase?> {
    companion object {
        val instance: Function1<ProviderBuilder, DataSettingUseCase?> =
            DataSettingUseCaseFactory()
    }

    /**
     * Arguments are resolved in order: member repository, data setting repository, then
     * MapPresenter through DataSettingStoreToken. The first missing binding throws
     * NullPointerException.
     */
    override fun invoke(providerBuilder: ProviderBuilder): DataSettingUseCase {
        return DataSettingUseCase(providerBuilder.diContainer.get<MemberRepository>(
            DiUtils.typeToken(MemberRepositoryKey().superType)
        )!!, providerBuilder.diContainer.get<DataSettingRepository?>(
            DiUtils.typeToken<DataSettingRepository?>(DataSettingRepositoryKey().superType)
        )!!, providerBuilder.diContainer.get<MapPresenter?>(
            DiUtils.typeToken<MapPresenter?>(DataSettingStoreToken().superType)
        )!!)
    }
}
