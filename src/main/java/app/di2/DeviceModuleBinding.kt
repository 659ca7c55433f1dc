package app.di2

import android.content.Context
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

/**
 * The context is passed to both providers as given.
 */
internal class DeviceModuleBinding(private val context: Context) : (Kodein.Builder) -> Unit {
    override fun invoke(receiver: Kodein.Builder) {
        // The first binding registers DeviceControllerProvider under this token.
        receiver.Bind<Any>(TT(DeviceControllerToken()), null, null).with(
            Provider(
                receiver.contextType,
                TT(DeviceControllerToken()),
                DeviceControllerProvider(context)))
        // The second binding uses DefaultsHolderToken, whose argument is
        // DefaultsHolder.
        receiver.Bind<Any>(TT(DefaultsHolderToken()), null, null).with(
            Provider(
                receiver.contextType,
                TT(DefaultsHolderToken()),
                DefaultsHolderProvider(context)))
    }
}
