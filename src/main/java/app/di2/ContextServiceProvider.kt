package app.di2

import android.content.Context
import app.model.MapSpotIconPrefs
import bindings.SingletonBuilder

/**
 * Each call constructs a new MapSpotIconPrefs from the Context given at construction.
 */
class ContextServiceProvider(@JvmField val context: Context) : (SingletonBuilder) -> MapSpotIconPrefs {
    override fun invoke(singleton: SingletonBuilder): MapSpotIconPrefs {
        return MapSpotIconPrefs(context)
    }
}
