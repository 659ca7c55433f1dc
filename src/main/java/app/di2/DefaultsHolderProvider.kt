/*
 * Kodein binding function that returns a new DefaultsHolder, built without arguments, each time
 * invoke runs. It resolves nothing from the container, and its Context comes from the constructor.
 */
package app.di2

import android.content.Context

import java.lang.ref.WeakReference

import app.util.holder.DefaultsHolder

import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingKodein

internal class DefaultsHolderProvider(
    context: Context
): Lambda<Any>(1), Function1<NoArgBindingKodein<*>, Any> {

    val context = context

    override fun invoke(
        receiver: NoArgBindingKodein<*>
    ): Any {
        val defaultsHolder = DefaultsHolder()
        WeakReference(this.context)
        return defaultsHolder
    }
}
