package app.di2

import android.content.Context

import java.lang.ref.WeakReference

import app.di.builder.ProviderBuilder
import app.storage.StorageManager

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Each invoke returns a new StorageManager. The stored context is never passed into it.
 */
internal class ContextStorageProvider(
    context: Context
): Lambda<Any?>(1), Function1<ProviderBuilder, Any?> {

    val context = context

    override fun invoke(
        p1: ProviderBuilder
    ): Any? {
        val storageManager = StorageManager()
        WeakReference(this.context)
        return storageManager
    }
}
