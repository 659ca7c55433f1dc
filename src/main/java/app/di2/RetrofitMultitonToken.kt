package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Key of the Retrofit multiton in ServiceRegistrationModule; NetTokenB, NetTokenC and NetTokenD
 * carry the same type argument.
 */
class RetrofitMultitonToken: TypeReference<Retrofit>()
