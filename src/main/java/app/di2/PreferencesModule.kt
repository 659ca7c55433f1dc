package app.di2

import android.content.Context
import android.content.SharedPreferences
import gs.i0_2
import gs.n0_2
import gs.s0_2
import js.a0_2
import js.j_2
import org.kodein.di.Kodein

/**
 * Every provider below is built from the context passed in here. Each block pairs a key token, a
 * created-type token and one provider, so keep the three in step when adding a binding.
 */
internal class PreferencesModule(private val context: Context) : Function1<Kodein.b_2, Unit> {

    // SharedPreferences are bound as a multiton; every other binding is a singleton created from the context.
    override fun invoke(builder: Kodein.b_2) {
        // This binding alone also passes an argument type token and s0_2.a. The others pass only a
        // created type, null and true.
        val sharedPreferencesBinder = builder.e(n0_2.a(object : i0_2<SharedPreferences>() {}.superType))
        val refMaker = s0_2.a
        val sharedPreferencesProvider = SharedPreferencesProvider(context)
        sharedPreferencesBinder.a(j_2(builder.b(), builder.a(), n0_2.a(SharedPreferencesArgumentToken().superType), n0_2.a(SharedPreferencesCreatedTypeToken().superType), refMaker, true, sharedPreferencesProvider))
        val secondBinder = builder.e(n0_2.a(SecondBindingTypeToken().superType))
        val secondProvider = SecondBindingProvider(context)
        secondBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(SecondBindingCreatedTypeToken().superType), null, true, secondProvider))
        val thirdBinder = builder.e(n0_2.a(ThirdBindingTypeToken().superType))
        val thirdProvider = ThirdBindingProvider(context)
        thirdBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(ThirdBindingCreatedTypeToken().superType), null, true, thirdProvider))
        val fourthBinder = builder.e(n0_2.a(FourthBindingTypeToken().superType))
        val fourthProvider = FourthBindingProvider(context)
        fourthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(FourthBindingCreatedTypeToken().superType), null, true, fourthProvider))
        val fifthBinder = builder.e(n0_2.a(FifthBindingTypeToken().superType))
        val fifthProvider = FifthBindingProvider(context)
        fifthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(FifthBindingCreatedTypeToken().superType), null, true, fifthProvider))
        val sixthBinder = builder.e(n0_2.a(SixthBindingTypeToken().superType))
        val sixthProvider = SixthBindingProvider(context)
        sixthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(SixthBindingCreatedTypeToken().superType), null, true, sixthProvider))
        val seventhBinder = builder.e(n0_2.a(SeventhBindingTypeToken().superType))
        val seventhProvider = SeventhBindingProvider(context)
        seventhBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(SeventhBindingCreatedTypeToken().superType), null, true, seventhProvider))
        val eighthBinder = builder.e(n0_2.a(EighthBindingTypeToken().superType))
        val eighthProvider = EighthBindingProvider(context)
        eighthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(EighthBindingCreatedTypeToken().superType), null, true, eighthProvider))
        val ninthBinder = builder.e(n0_2.a(NinthBindingTypeToken().superType))
        val ninthProvider = NinthBindingProvider(context)
        ninthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(NinthBindingCreatedTypeToken().superType), null, true, ninthProvider))
        // FlagStoreToken is the key and FlagStoreTokenB the created type. Both capture FlagStore,
        // so key and created type agree.
        val flagStoreBinder = builder.e(n0_2.a(FlagStoreToken().superType))
        val flagStoreProvider = FlagStoreProvider(context)
        flagStoreBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(FlagStoreTokenB().superType), null, true, flagStoreProvider))
        // LocationTypeToken captures LocalStore, so this registers LocalStore despite the token's
        // name. LocalStoreCreatedTypeToken supplies the created type.
        val localStoreBinder = builder.e(n0_2.a(LocationTypeToken().superType))
        val localStoreProvider = LocalStoreProvider(context)
        localStoreBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(LocalStoreCreatedTypeToken().superType), null, true, localStoreProvider))
        val twelfthBinder = builder.e(n0_2.a(TwelfthBindingTypeToken().superType))
        val twelfthProvider = TwelfthBindingProvider(context)
        twelfthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(TwelfthBindingCreatedTypeToken().superType), null, true, twelfthProvider))
        val thirteenthBinder = builder.e(n0_2.a(ThirteenthBindingTypeToken().superType))
        val thirteenthProvider = ThirteenthBindingProvider(context)
        thirteenthBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(ThirteenthBindingCreatedTypeToken().superType), null, true, thirteenthProvider))
    }
}
