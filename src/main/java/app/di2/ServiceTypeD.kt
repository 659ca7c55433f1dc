package app.di2

import gs.i0_2

/**
 * Subclassing fixes the type argument to DeviceController, so it survives erasure.
 */
class ServiceTypeD : i0_2<app.util.holder.DeviceController>()
