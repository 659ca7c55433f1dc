package app.di2

import retrofit2.Retrofit

/**
 * The type argument is ns.b0_2, recorded in the generic superclass.
 */
class ServiceKey : org.kodein.di.TypeReference<Retrofit>()
