/*
 * Kodein binding function that returns a new StorageManager, built without arguments, each time
 * invoke runs. It resolves nothing from the container, and its Context comes from the constructor.
 */
package app.di2

import android.content.Context

import java.lang.ref.WeakReference

import app.storage.StorageManager

import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingKodein

internal class ContextStorageProvider(
    context: Context
): Lambda<Any>(1), Function1<NoArgBindingKodein<*>, Any> {

    val context = context

    override fun invoke(
        receiver: NoArgBindingKodein<*>
    ): Any {
        val storageManager = StorageManager()
        WeakReference(this.context)
        return storageManager
    }
}
