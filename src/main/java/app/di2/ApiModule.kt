package app.di2

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

/**
 * The object and its module are created once, on first access to ApiModule.
 */
object ApiModule {
    // Every API is bound as a synchronized singleton built by its provider.
    val module = Kodein.Module("ApiModule") {
        // Each pair of lines passes two different classes: the first goes to e(), the second into
        // a0_2 with the provider. Swapping them, or reusing one class in both places, changes
        // which class each call receives. Both must keep their generic arguments for the superType
        // lookups to succeed.
        Bind(TT(TrafficApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficApiTypeRef()), null, true, TrafficApiProvider))
        Bind(TT(TrafficMapApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficMapApiTypeRef()), null, true, TrafficMapApiProvider))
        Bind(TT(IcArrowApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(IcArrowApiKey()), null, true, IcArrowApiProvider))
        Bind(TT(BillingVerifyApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(BillingVerifyApiAltKey()), null, true, BillingVerifyApiProvider))
        Bind(TT(AccountApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(AccountApiToken()), null, true, AccountApiProvider))
        // LogApiFactory takes the provider slot here, in the same position as every other
        // provider.
        Bind(TT(LogApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(LogApiToken()), null, true, LogApiFactory))
        Bind(TT(NewsMaintenanceApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(NewsMaintenanceApiToken()), null, true, NewsMaintenanceApiProvider))
        Bind(TT(StartupApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(StartupApiToken()), null, true, StartupApiProvider))
        // SupportApiToken2 goes inside a0_2 here, while SupportApiBindToken is the class passed to
        // e().
        Bind(TT(SupportApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(SupportApiToken2()), null, true, SupportApiProvider))
        Bind(TT(IcSearchApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(IcSearchApiToken2()), null, true, IcSearchApiProvider))
        Bind(TT(FareApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(FareApiToken()), null, true, FareApiProvider))
        Bind(TT(RouteApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(RouteApiToken()), null, true, RouteApiProvider))
        Bind(TT(VicsHeatMapAuthApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(VicsHeatMapAuthApiToken2()), null, true, VicsHeatMapAuthApiProvider))
        // TrafficForecastApiTokenB is the class passed inside a0_2, so renaming it changes this
        // binding.
        Bind(TT(TrafficForecastApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficForecastApiTokenB()), null, true, TrafficForecastApiProvider))
        Bind(TT(WeatherApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(WeatherApiToken()), null, true, WeatherApiProvider))
        Bind(TT(SpotApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(SpotApiToken()), null, true, SpotApiProvider))
        Bind(TT(EventCongestionApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(EventCongestionApiToken()), null, true, EventCongestionApiProvider))
        Bind(TT(TrafficLiveCameraApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficLiveCameraApiType()), null, true, TrafficLiveCameraApiProvider))
        Bind(TT(AddressApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(AddressApiType()), null, true, AddressApiProvider))
        Bind(TT(InformationApiBindToken()), null, null)
            .with(Singleton(scope, contextType, TT(InformationApiToken()), null, true, InformationApiProvider))
    }
}
