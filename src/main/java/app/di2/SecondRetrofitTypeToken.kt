package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Same Retrofit type argument as RetrofitTypeToken; only the class differs.
 */
class SecondRetrofitTypeToken : TypeReference<Retrofit>()
