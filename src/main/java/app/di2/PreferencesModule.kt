package app.di2

import android.content.Context
import android.content.SharedPreferences
import org.kodein.di.TypeReference
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Multiton
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.SingletonReference

/**
 * Every provider below is built from the context passed in here. Each block pairs a key token, a
 * created-type token and one provider, so keep the three in step when adding a binding.
 */
internal class PreferencesModule(private val context: Context) : Function1<Kodein.Builder, Unit> {

    // SharedPreferences are bound as a multiton; every other binding is a singleton created from the context.
    override fun invoke(builder: Kodein.Builder) {
        // This binding alone also passes an argument type token and s0_2.a. The others pass only a
        // created type, null and true.
        val sharedPreferencesBinder = builder.Bind(TT(object : TypeReference<SharedPreferences>() {}), null, null)
        val refMaker = SingletonReference
        val sharedPreferencesProvider = SharedPreferencesProvider(context)
        sharedPreferencesBinder.with(Multiton(builder.scope, builder.contextType, TT(SharedPreferencesArgumentToken()), TT(SharedPreferencesCreatedTypeToken()), refMaker, true, sharedPreferencesProvider))
        val secondBinder = builder.Bind(TT(SecondBindingTypeToken()), null, null)
        val secondProvider = SecondBindingProvider(context)
        secondBinder.with(Singleton(builder.scope, builder.contextType, TT(SecondBindingCreatedTypeToken()), null, true, secondProvider))
        val thirdBinder = builder.Bind(TT(ThirdBindingTypeToken()), null, null)
        val thirdProvider = ThirdBindingProvider(context)
        thirdBinder.with(Singleton(builder.scope, builder.contextType, TT(ThirdBindingCreatedTypeToken()), null, true, thirdProvider))
        val fourthBinder = builder.Bind(TT(FourthBindingTypeToken()), null, null)
        val fourthProvider = FourthBindingProvider(context)
        fourthBinder.with(Singleton(builder.scope, builder.contextType, TT(FourthBindingCreatedTypeToken()), null, true, fourthProvider))
        val fifthBinder = builder.Bind(TT(FifthBindingTypeToken()), null, null)
        val fifthProvider = FifthBindingProvider(context)
        fifthBinder.with(Singleton(builder.scope, builder.contextType, TT(FifthBindingCreatedTypeToken()), null, true, fifthProvider))
        val sixthBinder = builder.Bind(TT(SixthBindingTypeToken()), null, null)
        val sixthProvider = SixthBindingProvider(context)
        sixthBinder.with(Singleton(builder.scope, builder.contextType, TT(SixthBindingCreatedTypeToken()), null, true, sixthProvider))
        val seventhBinder = builder.Bind(TT(SeventhBindingTypeToken()), null, null)
        val seventhProvider = SeventhBindingProvider(context)
        seventhBinder.with(Singleton(builder.scope, builder.contextType, TT(SeventhBindingCreatedTypeToken()), null, true, seventhProvider))
        val eighthBinder = builder.Bind(TT(EighthBindingTypeToken()), null, null)
        val eighthProvider = EighthBindingProvider(context)
        eighthBinder.with(Singleton(builder.scope, builder.contextType, TT(EighthBindingCreatedTypeToken()), null, true, eighthProvider))
        val ninthBinder = builder.Bind(TT(NinthBindingTypeToken()), null, null)
        val ninthProvider = NinthBindingProvider(context)
        ninthBinder.with(Singleton(builder.scope, builder.contextType, TT(NinthBindingCreatedTypeToken()), null, true, ninthProvider))
        // FlagStoreToken is the key and FlagStoreTokenB the created type. Both capture FlagStore,
        // so key and created type agree.
        val flagStoreBinder = builder.Bind(TT(FlagStoreToken()), null, null)
        val flagStoreProvider = FlagStoreProvider(context)
        flagStoreBinder.with(Singleton(builder.scope, builder.contextType, TT(FlagStoreTokenB()), null, true, flagStoreProvider))
        // LocationTypeToken captures LocalStore, so this registers LocalStore despite the token's
        // name. LocalStoreCreatedTypeToken supplies the created type.
        val localStoreBinder = builder.Bind(TT(LocationTypeToken()), null, null)
        val localStoreProvider = LocalStoreProvider(context)
        localStoreBinder.with(Singleton(builder.scope, builder.contextType, TT(LocalStoreCreatedTypeToken()), null, true, localStoreProvider))
        val twelfthBinder = builder.Bind(TT(TwelfthBindingTypeToken()), null, null)
        val twelfthProvider = TwelfthBindingProvider(context)
        twelfthBinder.with(Singleton(builder.scope, builder.contextType, TT(TwelfthBindingCreatedTypeToken()), null, true, twelfthProvider))
        val thirteenthBinder = builder.Bind(TT(ThirteenthBindingTypeToken()), null, null)
        val thirteenthProvider = ThirteenthBindingProvider(context)
        thirteenthBinder.with(Singleton(builder.scope, builder.contextType, TT(ThirteenthBindingCreatedTypeToken()), null, true, thirteenthProvider))
    }
}
