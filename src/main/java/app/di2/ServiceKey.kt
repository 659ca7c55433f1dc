package app.di2

import retrofit2.Retrofit

/**
 * The type argument is Retrofit, recorded in the generic superclass.
 */
class ServiceKey : org.kodein.di.TypeReference<Retrofit>()
