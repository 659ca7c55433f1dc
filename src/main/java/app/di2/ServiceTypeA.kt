package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * The type argument is Retrofit, the same as ServiceTypeB. Only the class differs.
 */
class ServiceTypeA : TypeReference<Retrofit>()
