/*
 * Kodein type token for StorageManager, the same argument as StorageLookupToken.
 */
package app.di2

import org.kodein.di.TypeReference
import app.storage.StorageManager

class StorageTypeToken() : TypeReference<StorageManager>()
