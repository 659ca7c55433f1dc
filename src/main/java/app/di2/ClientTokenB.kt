package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Shares the Retrofit argument with ClientTokenA and ClientTokenC and differs only by class.
 */
class ClientTokenB : TypeReference<Retrofit>()
