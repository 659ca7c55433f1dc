package app.di2

import android.content.Context
import org.kodein.di.Kodein

/**
 * Registers the repository singletons.
 */
class MainBindings(
    private val context: Context,
    private val key: String
) : (Kodein.b_2) -> Unit {
    /**
     * Only the TrafficRepository, TrafficMapRepository and TrafficForecastRepository providers
     * receive context or key; every other provider is passed without arguments.
     */
    override fun invoke(builder: Kodein.b_2) {
        // A provider passed by bare name is a Kotlin object, so one shared instance is reused and
        // it cannot hold this class's context or key.
        builder.e(gs.n0_2.a(MemberRepositoryToken2().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(MemberRepositoryBindingToken().superType), null, true, MemberRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(AppSettingRepositoryLookupToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(AppSettingRepositoryToken().superType),
                null,
                true,
                ApplicationSettingRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(MapSettingRepositoryLookupToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(MapSettingRepositoryToken().superType), null, true, MapSettingRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(MapIconSettingRepositoryType().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(MapIconSettingRepositoryToken2().superType),
                null,
                true,
                MapIconSettingRepositoryBinding
            )
        )
        builder.e(gs.n0_2.a(DataSettingRepositoryCacheType().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(DataSettingRepositoryType().superType),
                null,
                true,
                DataSettingRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(UserSettingRepositoryTypeRef().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(UserSettingRepositoryType().superType),
                null,
                true,
                UserSettingRepositoryProvider
            )
        )
        // TrafficRepositoryProvider gets only the context; key is not passed to it.
        builder.e(gs.n0_2.a(TrafficRepositoryTypeRefAlt().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(TrafficRepositoryTypeRef().superType), null, true, TrafficRepositoryProvider(
                    context
                )
            )
        )
        // When invoked, this provider looks up TrafficMapDatabase, HighwayNodeDatabase,
        // TrafficMapApi, LocalStore and IcArrowApi, so all five must be resolvable from the same
        // container by then.
        builder.e(gs.n0_2.a(TrafficMapRepositoryKey().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(), gs.n0_2.a(TrafficMapRepositoryTypeRefAlt().superType), null, true, TrafficMapRepositoryProvider(
                    context,
                    key
                )
            )
        )
        // Both tokens here are over BillingVerifyRepository and differ only by class.
        builder.e(gs.n0_2.a(BillingVerifyRepositoryAltKey().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(), gs.n0_2.a(BillingVerifyRepositoryKey().superType), null, true, BillingVerifyRepositoryFactory
            )
        )
        builder.e(gs.n0_2.a(LogRepositoryTokenAlt().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(LogRepositoryToken().superType), null, true, LogRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(NewsMaintenanceRepositoryTokenAlt().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(NewsMaintenanceRepositoryToken().superType),
                null,
                true,
                NewsMaintenanceRepositoryBinding
            )
        )
        builder.e(gs.n0_2.a(StartupRepositoryToken22().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(StartupRepositoryToken().superType),
                null,
                true,
                StartupRepositoryBinding
            )
        )
        builder.e(gs.n0_2.a(ApplicationInformationRepositoryToken3().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(ApplicationInformationRepositoryToken().superType),
                null,
                true,
                ApplicationInformationRepositoryFactory
            )
        )
        builder.e(gs.n0_2.a(SupportRepositoryToken2().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(SupportRepositoryToken().superType),
                null,
                true,
                SupportRepositoryFactory
            )
        )
        builder.e(gs.n0_2.a(IcSearchRepositoryTokenB().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(IcSearchRepositoryTokenA().superType),
                null,
                true,
                IcSearchRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(IcHistoryRepositoryToken2().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(IcHistoryRepositoryToken().superType),
                null,
                true,
                IcHistoryRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(HighwayFareSearchRepositoryTypeToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(HighwayFareSearchRepositoryToken().superType),
                null,
                true,
                HighwayFareSearchRepositoryBinding
            )
        )
        builder.e(gs.n0_2.a(VicsHeatMapAuthRepositoryBindingToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(VicsHeatMapAuthRepositoryTypeToken().superType),
                null,
                true,
                VicsHeatMapAuthRepositoryBinding
            )
        )
        // TrafficForecastRepositoryProvider gets only the key, not the context.
        builder.e(gs.n0_2.a(TrafficForecastRepositoryBindingToken().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(TrafficForecastRepositoryTypeToken().superType), null, true, TrafficForecastRepositoryProvider(
                    key
                )
            )
        )
        builder.e(gs.n0_2.a(WeatherRepositoryToken22().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(WeatherRepositoryToken2().superType),
                null,
                true,
                WeatherRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(EventRepositoryToken3().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(EventRepositoryToken2().superType), null, true, EventRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(SpotRepositoryTokenB().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(SpotRepositoryToken2().superType), null, true, SpotRepositoryBinding
            )
        )
        builder.e(gs.n0_2.a(TrafficLiveCameraRepositoryTokenC().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(TrafficLiveCameraRepositoryTokenB().superType), null, true, TrafficLiveCameraRepositoryFactory
            )
        )
        builder.e(gs.n0_2.a(InformationRepositoryTokenC().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(InformationRepositoryTokenA().superType),
                null,
                true,
                InformationRepositoryProvider
            )
        )
        builder.e(gs.n0_2.a(AddressRepositoryToken2().superType)).a(
            js.a0_2(
                builder.b(),
                builder.a(),
                gs.n0_2.a(AddressRepositoryToken().superType), null, true, AddressRepositoryProvider
            )
        )

    }
}
