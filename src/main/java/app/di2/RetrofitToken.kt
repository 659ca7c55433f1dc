package app.di2

import inject.TypeReference
import net.ServiceFactory

/**
 * Captures ServiceFactory, the type the API providers cast their lookup results to.
 */
class RetrofitToken : TypeReference<ServiceFactory>()
