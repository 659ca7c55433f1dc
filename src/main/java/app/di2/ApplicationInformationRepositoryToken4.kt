/*
 * Captures ApplicationInformationRepository as a Kodein type key for binding and lookup.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import org.kodein.di.TypeReference

class ApplicationInformationRepositoryToken4 : TypeReference<ApplicationInformationRepository>()
