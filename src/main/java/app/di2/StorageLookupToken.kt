/*
 * Kodein type token carrying StorageManager through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.storage.StorageManager

class StorageLookupToken() : TypeReference<StorageManager>()
