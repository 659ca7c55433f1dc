package app.di2

import android.content.Context
import app.model.EtcSettings
import js.SingletonBuilder
import kotlin.jvm.functions.Function1

/**
 * Creates an EtcSettings from the context given at construction.
 */
class StorageFactory constructor(private val context: Context) :
    Function1<SingletonBuilder, EtcSettings?> {
    override fun invoke(singletonBuilder: SingletonBuilder): EtcSettings? {
        return EtcSettings(context)
    }
}
