/*
 * TypeReference subclass fixed to VicsHeatMapAuthRepository; it adds no members.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import org.kodein.di.TypeReference

class VicsHeatMapAuthRepositoryBindingToken : TypeReference<VicsHeatMapAuthRepository>()
