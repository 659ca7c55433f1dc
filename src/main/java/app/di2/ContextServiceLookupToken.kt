package app.di2

import org.kodein.di.TypeReference
import app.util.holder.DeviceController

/**
 * Carries DeviceController, the type DeviceControllerProvider returns.
 */
class ContextServiceLookupToken() : TypeReference<DeviceController>()
