package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * The fourth b0_2 token in this package; only the class differs.
 */
class FourthRetrofitTypeToken : TypeReference<Retrofit>()
