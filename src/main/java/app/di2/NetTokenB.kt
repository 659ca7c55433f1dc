package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Retrofit token; RetrofitMultitonToken, NetTokenC and NetTokenD carry the same type argument.
 */
class NetTokenB: TypeReference<Retrofit>()
