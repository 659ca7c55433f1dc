package app.di2

/**
 * The type argument is com.squareup.moshi.Moshi, recorded in the generic superclass.
 */
class SystemServiceKey : gs.i0_2<com.squareup.moshi.Moshi>()
