package app.di2

import app.util.holder.DeviceController
import gs.i0_2

/**
 * Captures DeviceController. The type argument is what matters, not the name.
 */
internal class ScheduleTypeToken : i0_2<DeviceController>() {
}
