package app.di2

import org.kodein.di.TypeReference
import ns.Retrofit

/**
 * Retrofit token; identical type argument to NetTokenA, NetTokenB and NetTokenD.
 */
class NetTokenC: TypeReference<Retrofit>()
