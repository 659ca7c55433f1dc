/*
 * Kodein type token whose captured generic argument is app.util.holder.DeviceController.
 */
package app.di2

import org.kodein.di.TypeReference

class DeviceControllerToken : TypeReference<app.util.holder.DeviceController>()
