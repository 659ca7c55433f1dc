package com.sysazo.components.map3.options.access.loader.common.helper;

/**
 * Helper of a hybrid loader that looks in its local database before it asks the server; the
 * hybrid loaders' factory makes one beside their request helper.
 */
public class NTLoaderCheckDatabaseHelper {
}
