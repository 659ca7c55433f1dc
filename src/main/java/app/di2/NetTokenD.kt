/*
 * Captures Retrofit, the same type argument as NetTokenB and NetTokenC.
 */
package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

class NetTokenD: TypeReference<Retrofit>()
