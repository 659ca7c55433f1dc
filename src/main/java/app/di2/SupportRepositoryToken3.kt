package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import gs.TypeReference

/**
 * Subclassing fixes SupportRepository as the captured type argument of this token.
 */
class SupportRepositoryToken3: TypeReference<SupportRepository>()
