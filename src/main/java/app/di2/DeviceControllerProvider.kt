/*
 * Kodein binding function that passes the Context captured at construction into a new
 * DeviceController on every invoke, and resolves nothing from the container.
 */
package app.di2

import android.content.Context

import app.util.holder.DeviceController

import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingKodein

internal class DeviceControllerProvider(
    context: Context
): Lambda<Any>(1), Function1<NoArgBindingKodein<*>, Any> {

    val context = context

    override fun invoke(
        receiver: NoArgBindingKodein<*>
    ): Any {
        return DeviceController(
            this.context
        )
    }
}
