package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import org.kodein.di.TypeReference

/**
 * InformationUseCaseProvider resolves its repository through InformationRepositoryToken, not this
 * token or InformationRepositoryTokenC.
 */
class InformationRepositoryTokenB: TypeReference<InformationRepository>()
