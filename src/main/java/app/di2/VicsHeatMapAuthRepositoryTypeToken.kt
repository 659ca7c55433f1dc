package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import gs.i0_2

/**
 * Same type argument as VicsHeatMapAuthRepositoryBindingToken; only the class differs.
 */
class VicsHeatMapAuthRepositoryTypeToken : i0_2<VicsHeatMapAuthRepository>()
