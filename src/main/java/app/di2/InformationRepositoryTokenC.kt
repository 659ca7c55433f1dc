/*
 * Captures InformationRepository, the same type as InformationRepositoryToken and
 * InformationRepositoryTokenB.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import org.kodein.di.TypeReference

class InformationRepositoryTokenC: TypeReference<InformationRepository>()
