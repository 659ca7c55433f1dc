/*
 * Kodein module function that registers the app's preference and storage objects, each built from
 * the one Context given to the constructor. Each registration takes the same three steps: it opens
 * a binder for a key type, creates a provider over the context, then attaches a scoped binding
 * made from the builder's scope and context type. The SharedPreferences binding keys instances by
 * a String argument, so it keeps one instance per name; the others each hold a single instance
 * created on first request. invoke only registers, so nothing is built until a lookup happens.
 */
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

internal class PreferencesModule(private val context: Context) : Function1<Kodein.Builder, Unit> {

    // SharedPreferences are bound as a multiton; every other binding is a singleton created from the context.
    override fun invoke(builder: Kodein.Builder) {
        // This binding alone also passes an argument type token and SingletonReference. The others pass only a
        // created type, null and true.
        val sharedPreferencesBinder = builder.Bind(TT(object : TypeReference<SharedPreferences>() {}), null, null)
        // SingletonReference holds each created instance strongly, so a SharedPreferences made for
        // a name lives as long as the container.
        val refMaker = SingletonReference
        val sharedPreferencesProvider = SharedPreferencesProvider(context)
        // The argument type is String, so every lookup must pass a name. For example, two
        // different names yield two instances, and repeating a name returns the cached one. The
        // trailing true makes creation synchronized.
        sharedPreferencesBinder.with(Multiton(builder.scope, builder.contextType, TT(SharedPreferencesNameToken()), TT(SharedPreferencesToken()), refMaker, true, sharedPreferencesProvider))
        val panelPreferencesBinder = builder.Bind(TT(PanelPreferencesToken()), null, null)
        val panelPreferencesProvider = PanelPreferencesProvider(context)
        // From here on, each Singleton passes null as refMaker, so the library's default reference
        // is used, and true again synchronizes creation.
        panelPreferencesBinder.with(Singleton(builder.scope, builder.contextType, TT(PanelPreferencesToken()), null, true, panelPreferencesProvider))
        val authPreferencesBinder = builder.Bind<Any>(TT(SessionTypeToken()), null, null)
        val authPreferencesProvider = AuthPreferencesProvider(context)
        authPreferencesBinder.with(Singleton(builder.scope, builder.contextType, TT(SessionTypeToken()), null, true, authPreferencesProvider))
        val trafficSettingsBinder = builder.Bind(TT(TrafficSettingsToken()), null, null)
        val trafficSettingsProvider = TrafficSettingsProvider(context)
        trafficSettingsBinder.with(Singleton(builder.scope, builder.contextType, TT(TrafficSettingsToken()), null, true, trafficSettingsProvider))
        val contextHolderBinder = builder.Bind<Any>(TT(ContextHolderToken()), null, null)
        val contextHolderProvider = ContextHolderProvider(context)
        contextHolderBinder.with(Singleton(builder.scope, builder.contextType, TT(ContextHolderToken()), null, true, contextHolderProvider))
        val mapSpotIconPrefsBinder = builder.Bind(TT(MapSpotIconPrefsTypeToken()), null, null)
        val mapSpotIconPrefsProvider = MapSpotIconPrefsProvider(context)
        mapSpotIconPrefsBinder.with(Singleton(builder.scope, builder.contextType, TT(MapSpotIconPrefsTypeToken()), null, true, mapSpotIconPrefsProvider))
        val mapDisplaySettingsBinder = builder.Bind(TT(MapDisplaySettingsToken()), null, null)
        val mapDisplaySettingsProvider = MapDisplaySettingsProvider(context)
        mapDisplaySettingsBinder.with(Singleton(builder.scope, builder.contextType, TT(MapDisplaySettingsToken()), null, true, mapDisplaySettingsProvider))
        val prefsConfigBinder = builder.Bind<Any>(TT(PrefsConfigBindKey()), null, null)
        val prefsConfigProvider = PrefsConfigProvider(context)
        // The key token PrefsConfigBindKey and the created type token PrefsConfigBindingType are
        // separate objects, and lookups match on the key.
        prefsConfigBinder.with(Singleton(builder.scope, builder.contextType, TT(PrefsConfigBindingType()), null, true, prefsConfigProvider))
        val etcSettingsBinder = builder.Bind(TT(EtcSettingsBindKey()), null, null)
        val etcSettingsProvider = EtcSettingsProvider(context)
        etcSettingsBinder.with(Singleton(builder.scope, builder.contextType, TT(EtcSettingsBindingType()), null, true, etcSettingsProvider))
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
        val appStorageBinder = builder.Bind(TT(AppStorageToken()), null, null)
        val appStorageProvider = AppStorageFactory(context)
        appStorageBinder.with(Singleton(builder.scope, builder.contextType, TT(AppStorageToken()), null, true, appStorageProvider))
        val contextStoreBinder = builder.Bind(TT(ContextStoreTypeRef()), null, null)
        // This is an inline lambda instead of a provider class: it ignores the binding receiver
        // and wraps the captured context in a new ContextStore.
        val contextStoreProvider: (NoArgSimpleBindingKodein<*>) -> ContextStore = { ContextStore(context) }
        // Because Singleton caches the result, the lambda runs at most once per container.
        contextStoreBinder.with(Singleton(builder.scope, builder.contextType, TT(ContextStoreTypeRef()), null, true, contextStoreProvider))
    }
}
