package app.di2

import gs.TypeReference
import ns.ServiceFactory

/**
 * Captures ServiceFactory? as superType, the same type as the Primary and Tertiary tokens.
 */
class RetrofitTokenSecondary : TypeReference<ServiceFactory?>() {}
