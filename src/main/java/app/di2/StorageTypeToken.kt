package app.di2

import app.di.core.TypeReference
import app.storage.StorageManager

/**
 * Carries StorageManager, the same type argument as StorageLookupToken.
 */
class StorageTypeToken() : TypeReference<StorageManager?>()
