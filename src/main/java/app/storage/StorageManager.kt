package app.storage

/**
 * The object that RootActivityModule provides, a new one on each lookup; it is made without
 * arguments and its users only hold it.
 */
class StorageManager
