package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * The fourth Retrofit token in this package; only the class differs.
 */
class FourthRetrofitTypeToken : TypeReference<Retrofit>()
