/*
 * Captures InformationRepository; InformationUseCaseProvider resolves its repository through this
 * token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.InformationRepository
import org.kodein.di.TypeReference

class InformationRepositoryToken: TypeReference<InformationRepository>()
