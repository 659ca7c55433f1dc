/*
 * Captures ApplicationInformationRepository, the same type as the Token2 and Token3 variants.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository
import org.kodein.di.TypeReference

class ApplicationInformationRepositoryToken : TypeReference<ApplicationInformationRepository>()
