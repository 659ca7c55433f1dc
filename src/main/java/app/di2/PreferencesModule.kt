package app.di2

import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.TypeReference
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.SingletonReference
import app.model.ContextStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Every provider below is built from the context passed in here. Each block pairs a key token, a
 * created-type token and one provider, so keep the three in step when adding a binding.
 */
internal class PreferencesModule(private val context: Context) : Function1<Kodein.Builder, Unit> {

    // SharedPreferences are bound as a multiton; every other binding is a singleton created from the context.
    override fun invoke(builder: Kodein.Builder) {
        // This binding alone also passes an argument type token and SingletonReference.a. The others pass only a
        // created type, null and true.
        val sharedPreferencesBinder = builder.Bind(TT(object : TypeReference<SharedPreferences>() {}), null, null)
        val refMaker = SingletonReference
        val sharedPreferencesProvider = SharedPreferencesProvider(context)
        sharedPreferencesBinder.with(Multiton(builder.scope, builder.contextType, TT(SharedPreferencesNameToken()), TT(SharedPreferencesToken()), refMaker, true, sharedPreferencesProvider))
        val secondBinder = builder.Bind(TT(PanelPreferencesToken()), null, null)
        val secondProvider = PanelPreferencesProvider(context)
        secondBinder.with(Singleton(builder.scope, builder.contextType, TT(PanelPreferencesToken()), null, true, secondProvider))
        val thirdBinder = builder.Bind<Any>(TT(SessionTypeToken()), null, null)
        val thirdProvider = AuthPreferencesProvider(context)
        thirdBinder.with(Singleton(builder.scope, builder.contextType, TT(SessionTypeToken()), null, true, thirdProvider))
        val fourthBinder = builder.Bind(TT(TrafficSettingsToken()), null, null)
        val fourthProvider = TrafficSettingsProvider(context)
        fourthBinder.with(Singleton(builder.scope, builder.contextType, TT(TrafficSettingsToken()), null, true, fourthProvider))
        val fifthBinder = builder.Bind<Any>(TT(ContextHolderToken()), null, null)
        val fifthProvider = ContextHolderProvider(context)
        fifthBinder.with(Singleton(builder.scope, builder.contextType, TT(ContextHolderToken()), null, true, fifthProvider))
        val sixthBinder = builder.Bind(TT(MapSpotIconPrefsTypeToken()), null, null)
        val sixthProvider = MapSpotIconPrefsProvider(context)
        sixthBinder.with(Singleton(builder.scope, builder.contextType, TT(MapSpotIconPrefsTypeToken()), null, true, sixthProvider))
        val seventhBinder = builder.Bind(TT(MapDisplaySettingsToken()), null, null)
        val seventhProvider = MapDisplaySettingsProvider(context)
        seventhBinder.with(Singleton(builder.scope, builder.contextType, TT(MapDisplaySettingsToken()), null, true, seventhProvider))
        val eighthBinder = builder.Bind<Any>(TT(PrefsConfigBindKey()), null, null)
        val eighthProvider = PrefsConfigProvider(context)
        eighthBinder.with(Singleton(builder.scope, builder.contextType, TT(PrefsConfigBindingType()), null, true, eighthProvider))
        val ninthBinder = builder.Bind(TT(EtcSettingsBindKey()), null, null)
        val ninthProvider = EtcSettingsProvider(context)
        ninthBinder.with(Singleton(builder.scope, builder.contextType, TT(EtcSettingsBindingType()), null, true, ninthProvider))
        // FlagStoreToken is the key and FlagStoreBindingType the created type. Both capture FlagStore,
        // so key and created type agree.
        val flagStoreBinder = builder.Bind<Any>(TT(FlagStoreToken()), null, null)
        val flagStoreProvider = FlagStoreProvider(context)
        flagStoreBinder.with(Singleton(builder.scope, builder.contextType, TT(FlagStoreBindingType()), null, true, flagStoreProvider))
        // LocalStoreBindKey is the key and LocalStoreBindingType the created type. Both capture
        // LocalStore.
        val localStoreBinder = builder.Bind(TT(LocalStoreBindKey()), null, null)
        val localStoreProvider = LocalStoreProvider(context)
        localStoreBinder.with(Singleton(builder.scope, builder.contextType, TT(LocalStoreBindingType()), null, true, localStoreProvider))
        val twelfthBinder = builder.Bind(TT(AppStorageToken()), null, null)
        val twelfthProvider = AppStorageFactory(context)
        twelfthBinder.with(Singleton(builder.scope, builder.contextType, TT(AppStorageToken()), null, true, twelfthProvider))
        val thirteenthBinder = builder.Bind(TT(ConfigTypeRef()), null, null)
        val thirteenthProvider: (NoArgSimpleBindingKodein<*>) -> ContextStore = { ContextStore(context) }
        thirteenthBinder.with(Singleton(builder.scope, builder.contextType, TT(ConfigTypeRef()), null, true, thirteenthProvider))
    }
}
