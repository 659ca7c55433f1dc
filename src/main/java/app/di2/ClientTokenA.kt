package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * ClientTokenB and ClientTokenC pass the same Retrofit argument, so only the class distinguishes them.
 */
class ClientTokenA : TypeReference<Retrofit>()
