package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Captures Retrofit? as superType, the same type as RetrofitTokenPrimary and RetrofitTokenForTrafficMapApi.
 */
class RetrofitTokenTertiary : TypeReference<Retrofit>() {}
