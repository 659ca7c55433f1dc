package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Another Retrofit token, matching RetrofitTypeToken and SecondRetrofitTypeToken.
 */
class ThirdRetrofitTypeToken : TypeReference<Retrofit>()
