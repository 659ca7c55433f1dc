package app.di2

import android.content.Context
import app.model.MapDisplaySettings
import bindings.SingletonBuilder

/**
 * Each call constructs a new MapDisplaySettings from the Context given at construction.
 */
class ContextServiceFactory(@JvmField val context: Context) : (SingletonBuilder) -> MapDisplaySettings {
    override fun invoke(singleton: SingletonBuilder): MapDisplaySettings {
        return MapDisplaySettings(context)
    }
}
