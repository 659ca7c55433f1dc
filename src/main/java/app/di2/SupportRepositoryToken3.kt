/*
 * Captures SupportRepository as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import org.kodein.di.TypeReference

class SupportRepositoryToken3: TypeReference<SupportRepository>()
