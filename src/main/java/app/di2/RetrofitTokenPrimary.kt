package app.di2

import gs.TypeReference
import ns.ServiceFactory

/**
 * Captures ServiceFactory? as superType, the same type as the Secondary and Tertiary tokens.
 */
class RetrofitTokenPrimary : TypeReference<ServiceFactory?>() {}
