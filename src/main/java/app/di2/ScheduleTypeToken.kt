/*
 * Kodein type token whose captured generic type argument is DeviceController.
 */
package app.di2

import app.util.holder.DeviceController
import org.kodein.di.TypeReference

internal class ScheduleTypeToken : TypeReference<DeviceController>() {
}
