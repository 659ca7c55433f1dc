package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Only the Retrofit type argument matters; the VICS heat map provider uses it.
 */
class RetrofitTypeToken2() : TypeReference<Retrofit>()
