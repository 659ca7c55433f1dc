package app.di2

import org.kodein.di.TypeReference
import retrofit2.Retrofit

/**
 * One of four Retrofit tokens here (NetTokenA to NetTokenD) with identical type arguments.
 */
class NetTokenA: TypeReference<Retrofit>()
