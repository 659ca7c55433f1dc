package app.model

/**
 * Application storage bound in PreferencesModule; AppStorageFactory builds it with no arguments.
 */
class AppStorage
