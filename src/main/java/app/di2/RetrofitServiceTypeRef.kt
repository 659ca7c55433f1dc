package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Subclassed with a concrete argument so b0_2 stays in the generic superclass signature at
 * runtime.
 */
class RetrofitServiceTypeRef : TypeReference<Retrofit>()
