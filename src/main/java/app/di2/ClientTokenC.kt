package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * Third class with the Retrofit argument, alongside ClientTokenA and ClientTokenB.
 */
class ClientTokenC : TypeReference<Retrofit>()
