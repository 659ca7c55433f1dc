package app.util.holder

import android.content.Context

/**
 * The device-level helper that the DeviceModule provides, built around the application context.
 * Its users only hold it.
 */
class DeviceController(private val context: Context)
