/*
 * Declares the Kodein module named UseCaseModule, which binds use case types, each under a type
 * token, to Provider bindings. Each binding pairs a lookup-key token with a created-type token and
 * a creator. A Provider runs its creator on every retrieval, so callers get a new use case each
 * time rather than a shared one. Creators such as SpotUseCaseFactory resolve their repositories
 * from the container only when run. The bindings for those repositories must therefore be present
 * in the same container that imports this module.
 */
package app.di2

import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import org.kodein.di.TypeReference
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

object UseCaseModuleHolder {
    @JvmField
    val useCaseModule: Kodein.Module = Kodein.Module("UseCaseModule") {
        // In each Bind, the first TT is the key callers retrieve by, with no tag. The TT inside
        // Provider tells the binding which type its creator produces.
        val applicationSettingUseCaseType: TypeReference<ApplicationSettingUseCase> = ApplicationSettingUseCaseKey()
        Bind<Any>(TT(applicationSettingUseCaseType), null, null)
            .with(Provider(contextType, TT(ApplicationSettingUseCaseType()), ApplicationSettingUseCaseProvider))
        Bind<Any>(TT(AddressUseCaseToken()), null, null)
            .with(Provider(contextType, TT(AddressUseCaseTypeRef()), AddressUseCaseProvider))
        Bind(TT(BillingVerifyUseCaseToken()), null, null)
            .with(Provider(contextType, TT(BillingVerifyUseCaseToken()), BillingVerifyUseCaseProvider))
        Bind(TT(DataSettingUseCaseToken()), null, null)
            .with(Provider(contextType, TT(DataSettingUseCaseBindingType()), DataSettingUseCaseFactory.instance))
        Bind(TT(EventUseCaseToken()), null, null)
            .with(Provider(contextType, TT(EventUseCaseToken()), EventUseCaseProvider))
        // HighwayFareSearchUseCaseToken captures HighwayFareSearchUseCase, so a lookup of that
        // type with no tag reaches this Provider.
        Bind(TT(HighwayFareSearchUseCaseToken()), null, null)
            .with(Provider(contextType, TT(HighwayFareSearchUseCaseToken()), HighwayFareSearchUseCaseBinding))
        Bind<Any>(TT(ApplicationInformationUseCaseToken()), null, null)
            .with(Provider(contextType, TT(ApplicationInformationUseCaseToken()), ApplicationInformationUseCaseProvider))
        Bind(TT(IcHistoryUseCaseToken()), null, null)
            .with(Provider(contextType, TT(IcHistoryUseCaseToken()), IcHistoryUseCaseProvider.instance))
        Bind<Any>(TT(IcSearchUseCaseToken()), null, null)
            .with(Provider(contextType, TT(IcSearchUseCaseBindingType()), IcSearchUseCaseProvider))
        Bind(TT(InformationUseCaseToken()), null, null)
            .with(Provider(contextType, TT(InformationUseCaseTypeRef()), InformationUseCaseProvider))
        Bind(TT(InitializeUseCaseToken()), null, null)
            .with(Provider(contextType, TT(InitializeUseCaseToken()), InitializeUseCaseProvider))
        Bind(TT(LogUseCaseToken()), null, null)
            .with(Provider(contextType, TT(LogUseCaseToken()), LogUseCaseProvider))
        Bind(TT(MapSettingUseCaseKey()), null, null)
            .with(Provider(contextType, TT(MapSettingUseCaseToken()), MapSettingUseCaseProvider.instance))
        Bind(TT(MemberUseCaseKey()), null, null)
            .with(Provider(contextType, TT(MemberUseCaseKey()), MemberUseCaseProvider.instance))
        Bind<Any>(TT(SupportUseCaseToken()), null, null)
            .with(Provider(contextType, TT(SupportUseCaseBindingType()), SupportUseCaseProvider))
        Bind(TT(TrafficForecastUseCaseType()), null, null)
            .with(Provider(contextType, TT(TrafficForecastUseCaseType()), TrafficForecastUseCaseFactory.instance))
        Bind(TT(TrafficLiveCameraUseCaseKey()), null, null)
            .with(Provider(contextType, TT(TrafficLiveCameraUseCaseKey()), TrafficLiveCameraUseCaseProvider))
        Bind(TT(TrafficMapUseCaseToken()), null, null)
            .with(Provider(contextType, TT(TrafficMapUseCaseBindingType()), TrafficMapUseCaseBinding))
        // Each retrieval runs SpotUseCaseFactory.invoke, which fetches a SpotRepository. A missing
        // repository binding therefore shows up when a SpotUseCase is requested, not when this
        // module is built.
        Bind(TT(SpotUseCaseType()), null, null)
            .with(Provider(contextType, TT(SpotUseCaseType()), SpotUseCaseFactory.companion))
        Bind<Any>(TT(TrafficUseCaseToken()), null, null)
            .with(Provider(contextType, TT(TrafficUseCaseToken()), TrafficUseCaseProvider))
        Bind(TT(VicsHeatMapAuthUseCaseType()), null, null)
            .with(Provider(contextType, TT(VicsHeatMapAuthUseCaseType()), VicsHeatMapAuthUseCaseProvider))
        Bind(TT(WeatherUseCaseType()), null, null)
            .with(Provider(contextType, TT(WeatherUseCaseType()), WeatherUseCaseProvider))
    }
}
