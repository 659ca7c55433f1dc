package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Third class with the b0_2 argument, alongside ClientTokenA and ClientTokenB.
 */
class ClientTokenC : TypeReference<Retrofit>()
