/*
 * Captures IcSearchRepository, the same type as IcSearchRepositoryTokenA; the two differ only by
 * class.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import org.kodein.di.TypeReference

class IcSearchRepositoryTokenB : TypeReference<IcSearchRepository>()
