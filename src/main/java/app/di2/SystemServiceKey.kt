package app.di2

/**
 * The type argument is Moshi, recorded in the generic superclass.
 */
class SystemServiceKey : org.kodein.di.TypeReference<com.squareup.moshi.Moshi>()
