package app.di2

import app.di.core.TypeReference
import app.di.factory.ServiceFactory

/**
 * Only the ServiceFactory type argument matters; the VICS heat map provider uses it.
 */
class RetrofitTypeToken2() : TypeReference<ServiceFactory?>()
