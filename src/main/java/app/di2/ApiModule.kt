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
        // Each pair of lines passes two different classes: the first goes to Bind(), the second into
        // Singleton with the provider. Swapping them, or reusing one class in both places, changes
        // which class each call receives. Both must keep their generic arguments for the superType
        // lookups to succeed.
        Bind(TT(TrafficApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficApiBindingType()), null, true, TrafficApiBinding))
        Bind(TT(TrafficMapApiType()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficMapApiType()), null, true, TrafficMapApiProvider.companion))
        Bind(TT(IcArrowApiKey()), null, null)
            .with(Singleton(scope, contextType, TT(IcArrowApiKey()), null, true, IcArrowApiBinding))
        Bind<Any>(TT(BillingVerifyApiKey()), null, null)
            .with(Singleton(scope, contextType, TT(BillingVerifyApiKey()), null, true, BillingVerifyApiProvider))
        Bind(TT(AccountApiToken2()), null, null)
            .with(Singleton(scope, contextType, TT(AccountApiToken()), null, true, AccountApiBinding))
        // LogApiFactory takes the provider slot here, in the same position as every other
        // provider.
        Bind(TT(LogApiBindKey()), null, null)
            .with(Singleton(scope, contextType, TT(LogApiToken()), null, true, LogApiFactory.instance))
        Bind(TT(NewsMaintenanceApiType()), null, null)
            .with(Singleton(scope, contextType, TT(NewsMaintenanceApiType()), null, true, NewsMaintenanceApiProvider.companion))
        Bind(TT(StartupApiTypeRef()), null, null)
            .with(Singleton(scope, contextType, TT(StartupApiTypeRef()), null, true, StartupApiBinding))
        // SupportApiBindingType goes inside Singleton here, while SupportApiToken is the class passed to
        // Bind().
        Bind<Any>(TT(SupportApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(SupportApiBindingType()), null, true, SupportApiProvider))
        Bind(TT(IcSearchApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(IcSearchApiBindingType()), null, true, IcSearchApiProvider))
        Bind<Any>(TT(FareApiBindKey()), null, null)
            .with(Singleton(scope, contextType, TT(FareApiToken()), null, true, FareApiProvider))
        Bind(TT(RouteApiType()), null, null)
            .with(Singleton(scope, contextType, TT(RouteApiType()), null, true, RouteApiProvider))
        Bind<Any>(TT(VicsHeatMapAuthApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(VicsHeatMapAuthApiBindingType()), null, true, VicsHeatMapAuthApiProvider))
        Bind(TT(TrafficForecastApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficForecastApiToken()), null, true, TrafficForecastApiBinding))
        Bind(TT(WeatherApiLookupToken()), null, null)
            .with(Singleton(scope, contextType, TT(WeatherApiLookupToken()), null, true, WeatherApiProvider))
        Bind(TT(SpotApiTypeRef()), null, null)
            .with(Singleton(scope, contextType, TT(SpotApiTypeRef()), null, true, SpotApiProvider.companion))
        Bind(TT(EventCongestionApiKey()), null, null)
            .with(Singleton(scope, contextType, TT(EventCongestionApiKey()), null, true, EventCongestionApiBinding))
        Bind<Any>(TT(TrafficLiveCameraApiKey()), null, null)
            .with(Singleton(scope, contextType, TT(TrafficLiveCameraApiKey()), null, true, TrafficLiveCameraApiProvider))
        Bind(TT(AddressApiToken()), null, null)
            .with(Singleton(scope, contextType, TT(AddressApiType()), null, true, AddressApiBinding))
        Bind(TT(InformationApiBindKey()), null, null)
            .with(Singleton(scope, contextType, TT(InformationApiToken()), null, true, InformationApiProvider.companion))
    }
}
