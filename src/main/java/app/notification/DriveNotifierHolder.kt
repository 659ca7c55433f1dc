package app.notification

/**
 * Declares an empty class whose only member is an unnamed, empty companion object.
 */
class DriveNotifierHolder {
    companion object
}
