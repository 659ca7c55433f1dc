package app.di2

import com.sysazo.local.trafficmap.infra.net.api.LogApi

import app.di.core.TypeReference

/**
 * Only the LogApi type argument matters; lookups read it through superType.
 */
class LogApiToken3() : TypeReference<LogApi?>()
