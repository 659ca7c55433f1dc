/*
 * Captures SupportRepository as its TypeReference argument, which survives erasure.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import org.kodein.di.TypeReference

class SupportRepositoryToken2 : TypeReference<SupportRepository>()
