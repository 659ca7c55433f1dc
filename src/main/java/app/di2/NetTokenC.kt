package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Retrofit token; identical type argument to RetrofitMultitonToken, NetTokenB and NetTokenD.
 */
class NetTokenC: TypeReference<Retrofit>()
