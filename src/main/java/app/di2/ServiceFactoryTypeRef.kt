package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Second token whose argument is Retrofit, kept in the superclass signature at runtime.
 */
class ServiceFactoryTypeRef : TypeReference<Retrofit>()
