package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Captures Retrofit, the type the API bindings cast the lookup result to.
 */
internal class ResponseTypeToken : TypeReference<Retrofit>() {
}
