package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import gs.TypeReference

/**
 * InformationUseCaseProvider uses the B variant; this one carries the same type argument.
 */
class InformationRepositoryTokenA: TypeReference<InformationRepository>()
