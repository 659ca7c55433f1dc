package app.di2

import org.kodein.di.TypeReference

/**
 * Subclassing fixes the type argument to DeviceController, so it survives erasure.
 */
class ServiceTypeD : TypeReference<app.util.holder.DeviceController>()
