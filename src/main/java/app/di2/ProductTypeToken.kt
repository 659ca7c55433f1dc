package app.di2

import org.kodein.di.TypeReference

/**
 * Only the com.squareup.moshi.Moshi type argument matters; lookups read it through superType.
 */
class ProductTypeToken() : TypeReference<com.squareup.moshi.Moshi>()
