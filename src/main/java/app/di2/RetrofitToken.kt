package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Captures Retrofit, the type the API providers cast their lookup results to.
 */
class RetrofitToken : TypeReference<Retrofit>()
