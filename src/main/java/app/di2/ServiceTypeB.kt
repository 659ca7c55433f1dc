package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * The type argument is Retrofit, the same as ServiceTypeA. Only the class differs.
 */
class ServiceTypeB : TypeReference<Retrofit>()
