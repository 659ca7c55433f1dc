package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository
import gs.i0_2

/**
 * Same type argument as VicsHeatMapAuthRepositoryTypeToken; only the class differs.
 */
class VicsHeatMapAuthRepositoryBindingToken : i0_2<VicsHeatMapAuthRepository>()
