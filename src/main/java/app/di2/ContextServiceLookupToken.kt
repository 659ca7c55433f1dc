package app.di2

import app.di.core.TypeReference
import app.util.holder.DeviceController

/**
 * Carries DeviceController, the type ContextServiceProvider2 returns.
 */
class ContextServiceLookupToken() : TypeReference<DeviceController?>()
