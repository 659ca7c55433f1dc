/*
 * Registers, into a Kodein builder, one lazily created singleton for each repository type the app
 * uses. Each registration pairs a binding key with a Singleton whose creator builds the
 * repository; most creators are passed as existing values, while the traffic, traffic map and
 * traffic forecast creators are constructed here from the context and key given to the
 * constructor. Invoke it once on a builder while the container is being declared; no repository is
 * constructed until it is first retrieved, so creators may read bindings declared later or in
 * TrafficMapBindings.
 */
package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

/**
 * Registers the repository singletons.
 */
class MainBindings(
    private val context: Context,
    private val key: String
) : (Kodein.Builder) -> Unit {
    /**
     * Each call adds every binding below to the builder; calling it twice on one builder registers
     * each key a second time, which Kodein rejects unless overriding is allowed. The null tag
     * makes every binding untagged and the null overrides argument keeps the builder's default
     * override rule.
     */
    override fun invoke(builder: Kodein.Builder) {
        // Each Singleton below receives the builder's scope and context type, a created-type
        // token, no reference maker and true for synchronized creation, so concurrent first
        // retrievals still build the repository once. Here the bound key is MemberRepositoryToken2
        // while the created type is given as MemberRepositoryKey.
        builder.Bind(TT(MemberRepositoryToken2()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(MemberRepositoryKey()), null, true, MemberRepositoryProvider
            )
        )
        // The same token class serves as bound key and created type, the pattern most
        // registrations below follow.
        builder.Bind(TT(AppSettingRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(AppSettingRepositoryToken()),
                null,
                true,
                ApplicationSettingRepositoryProvider
            )
        )
        // Bind<Any> fixes the binder's type parameter to Any, so with() accepts this Singleton
        // whatever its creator returns; the key is still the MapSettingRepositoryToken token.
        builder.Bind<Any>(TT(MapSettingRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(MapSettingRepositoryToken()), null, true, MapSettingRepositoryProvider
            )
        )
        builder.Bind(TT(MapIconSettingRepositoryType()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(MapIconSettingRepositoryType()),
                null,
                true,
                MapIconSettingRepositoryBinding
            )
        )
        builder.Bind(TT(DataSettingRepositoryKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(DataSettingRepositoryKey()),
                null,
                true,
                DataSettingRepositoryProvider
            )
        )
        builder.Bind(TT(UserSettingRepositoryType()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(UserSettingRepositoryType()),
                null,
                true,
                UserSettingRepositoryProvider
            )
        )
        // Bind<Any> again; the creator is constructed now, once per invoke call, with the
        // constructor's context, while the repository waits for first retrieval.
        builder.Bind<Any>(TT(TrafficRepositoryTypeRef()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficRepositoryTypeRef()), null, true, TrafficRepositoryProvider(
                    context
                )
            )
        )
        // This creator takes both context and key; when called it pulls two databases and three
        // other bindings from the container, so those must be registered before this singleton is
        // first retrieved.
        builder.Bind(TT(TrafficMapRepositoryKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType, TT(TrafficMapRepositoryKey()), null, true, TrafficMapRepositoryProvider(
                    context,
                    key
                )
            )
        )
        // BillingVerifyRepositoryFactory.instance, like the other .instance creators below, is one
        // shared creator value reused for this binding.
        builder.Bind(TT(BillingVerifyRepositoryKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType, TT(BillingVerifyRepositoryKey()), null, true, BillingVerifyRepositoryFactory.instance
            )
        )
        // Bound under LogRepositoryBindKey while the Singleton's created type is
        // LogRepositoryToken; retrieval goes through the bound key.
        builder.Bind(TT(LogRepositoryBindKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(LogRepositoryToken()), null, true, LogRepositoryProvider.instance
            )
        )
        // Bound under NewsMaintenanceRepositoryBindKey, with NewsMaintenanceRepositoryToken as the
        // created type.
        builder.Bind(TT(NewsMaintenanceRepositoryBindKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(NewsMaintenanceRepositoryToken()),
                null,
                true,
                NewsMaintenanceRepositoryBinding
            )
        )
        // Bound under StartupRepositoryBindKey, with StartupRepositoryToken as the created type.
        builder.Bind(TT(StartupRepositoryBindKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(StartupRepositoryToken()),
                null,
                true,
                StartupRepositoryBinding
            )
        )
        builder.Bind(TT(ApplicationInformationRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(ApplicationInformationRepositoryToken()),
                null,
                true,
                ApplicationInformationRepositoryFactory.instance
            )
        )
        builder.Bind(TT(SupportRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(SupportRepositoryToken()),
                null,
                true,
                SupportRepositoryFactory.instance
            )
        )
        builder.Bind(TT(IcSearchRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(IcSearchRepositoryToken()),
                null,
                true,
                IcSearchRepositoryProvider
            )
        )
        builder.Bind(TT(IcHistoryRepositoryType()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(IcHistoryRepositoryType()),
                null,
                true,
                IcHistoryRepositoryProvider
            )
        )
        builder.Bind(TT(HighwayFareSearchRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(HighwayFareSearchRepositoryToken()),
                null,
                true,
                HighwayFareSearchRepositoryBinding
            )
        )
        // VicsHeatMapAuthUseCaseProvider reads this binding and wraps the one cached repository in
        // every use case it builds.
        builder.Bind(TT(VicsHeatMapAuthRepositoryKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(VicsHeatMapAuthRepositoryKey()),
                null,
                true,
                VicsHeatMapAuthRepositoryBinding
            )
        )
        // Only the key, not the context, is passed into this creator.
        builder.Bind(TT(TrafficForecastRepositoryTypeToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficForecastRepositoryTypeToken()), null, true, TrafficForecastRepositoryProvider(
                    key
                )
            )
        )
        // Bind<Any> again; bound under WeatherRepositoryBindKey with WeatherRepositoryBindingType
        // as the created type.
        builder.Bind<Any>(TT(WeatherRepositoryBindKey()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(WeatherRepositoryBindingType()),
                null,
                true,
                WeatherRepositoryProvider
            )
        )
        // Bound under EventRepositoryToken, created type EventRepositoryBindingType, with the
        // shared EventRepositoryProvider.instance as creator.
        builder.Bind(TT(EventRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(EventRepositoryBindingType()), null, true, EventRepositoryProvider.instance
            )
        )
        builder.Bind(TT(SpotRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(SpotRepositoryToken()), null, true, SpotRepositoryBinding
            )
        )
        builder.Bind(TT(TrafficLiveCameraRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficLiveCameraRepositoryToken()), null, true, TrafficLiveCameraRepositoryFactory.instance
            )
        )
        builder.Bind(TT(InformationRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(InformationRepositoryToken()),
                null,
                true,
                InformationRepositoryProvider
            )
        )
        // Last registration; another repository needs its own Bind and Singleton block with its
        // own key class.
        builder.Bind(TT(AddressRepositoryToken()), null, null).with(
            Singleton(
                builder.scope,
                builder.contextType,
                TT(AddressRepositoryToken()), null, true, AddressRepositoryProvider
            )
        )

    }
}
