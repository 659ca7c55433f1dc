/*
 * Kodein TypeReference that captures the SupportRepository type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import org.kodein.di.TypeReference

class SupportRepositoryToken : TypeReference<SupportRepository>()
