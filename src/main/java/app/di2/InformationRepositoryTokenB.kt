package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import org.kodein.di.TypeReference

/**
 * InformationUseCaseProvider resolves its repository through this token, not A or C.
 */
class InformationRepositoryTokenB: TypeReference<InformationRepository>()
