package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Subclassed with a concrete argument so Retrofit stays in the generic superclass signature at
 * runtime.
 */
class RetrofitServiceTypeRef : TypeReference<Retrofit>()
