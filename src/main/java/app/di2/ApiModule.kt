package app.di2

import gs.n0_2
import js.a0_2
import org.kodein.di.Kodein

/**
 * The object and its module are created once, on first access to ApiModule.
 */
object ApiModule {
    // Every API is bound as a synchronized singleton built by its provider.
    val module = Kodein.e_2("ApiModule") {
        // Each pair of lines passes two different classes: the first goes to e(), the second into
        // a0_2 with the provider. Swapping them, or reusing one class in both places, changes
        // which class each call receives. Both must keep their generic arguments for the superType
        // lookups to succeed.
        e(n0_2.a(TrafficApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(TrafficApiTypeRef().superType), null, true, TrafficApiProvider))
        e(n0_2.a(TrafficMapApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(TrafficMapApiTypeRef().superType), null, true, TrafficMapApiProvider))
        e(n0_2.a(IcArrowApiToken().superType))
            .a(a0_2(b(), a(), n0_2.a(IcArrowApiKey().superType), null, true, IcArrowApiProvider))
        e(n0_2.a(BillingVerifyApiToken().superType))
            .a(a0_2(b(), a(), n0_2.a(BillingVerifyApiAltKey().superType), null, true, BillingVerifyApiProvider))
        e(n0_2.a(AccountApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(AccountApiToken().superType), null, true, AccountApiProvider))
        // LogApiFactory takes the provider slot here, in the same position as every other
        // provider.
        e(n0_2.a(LogApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(LogApiToken().superType), null, true, LogApiFactory))
        e(n0_2.a(NewsMaintenanceApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(NewsMaintenanceApiToken().superType), null, true, NewsMaintenanceApiProvider))
        e(n0_2.a(StartupApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(StartupApiToken().superType), null, true, StartupApiProvider))
        // SupportApiToken2 goes inside a0_2 here, while SupportApiBindToken is the class passed to
        // e().
        e(n0_2.a(SupportApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(SupportApiToken2().superType), null, true, SupportApiProvider))
        e(n0_2.a(IcSearchApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(IcSearchApiToken2().superType), null, true, IcSearchApiProvider))
        e(n0_2.a(FareApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(FareApiToken().superType), null, true, FareApiProvider))
        e(n0_2.a(RouteApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(RouteApiToken().superType), null, true, RouteApiProvider))
        e(n0_2.a(VicsHeatMapAuthApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(VicsHeatMapAuthApiToken2().superType), null, true, VicsHeatMapAuthApiProvider))
        // TrafficForecastApiTokenB is the class passed inside a0_2, so renaming it changes this
        // binding.
        e(n0_2.a(TrafficForecastApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(TrafficForecastApiTokenB().superType), null, true, TrafficForecastApiProvider))
        e(n0_2.a(WeatherApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(WeatherApiToken().superType), null, true, WeatherApiProvider))
        e(n0_2.a(SpotApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(SpotApiToken().superType), null, true, SpotApiProvider))
        e(n0_2.a(EventCongestionApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(EventCongestionApiToken().superType), null, true, EventCongestionApiProvider))
        e(n0_2.a(TrafficLiveCameraApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(TrafficLiveCameraApiType().superType), null, true, TrafficLiveCameraApiProvider))
        e(n0_2.a(AddressApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(AddressApiType().superType), null, true, AddressApiProvider))
        e(n0_2.a(InformationApiBindToken().superType))
            .a(a0_2(b(), a(), n0_2.a(InformationApiToken().superType), null, true, InformationApiProvider))
    }
}
