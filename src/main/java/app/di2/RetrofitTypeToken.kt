package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Its type argument is Retrofit, which three other token classes here also declare.
 */
class RetrofitTypeToken : TypeReference<Retrofit>()
