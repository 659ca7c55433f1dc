/*
 * Captures IcSearchRepository; IcSearchRepositoryTokenB passes the same type and differs only by
 * class.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import org.kodein.di.TypeReference

class IcSearchRepositoryTokenA : TypeReference<IcSearchRepository>()
