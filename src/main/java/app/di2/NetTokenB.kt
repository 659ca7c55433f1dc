package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Retrofit token; NetTokenA, C and D carry the same type argument.
 */
class NetTokenB: TypeReference<Retrofit>()
