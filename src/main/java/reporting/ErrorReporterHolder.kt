package reporting

import app.model.ContextStore

/**
 * Holds the application context for code that runs outside any component, such as the map
 * controller's saving of the last location. DriveApplication.onCreate sets it before any activity
 * starts.
 */
object ErrorReporterHolder {
    lateinit var context: ContextStore
}
