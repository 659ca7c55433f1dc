package app.di2

import com.sysazo.local.trafficmap.infra.VicsHeatMapAuthRepository

/**
 * VicsHeatMapAuthUseCaseProvider looks up its repository through this key's superType.
 */
class VicsHeatMapAuthRepositoryKey : org.kodein.di.TypeReference<VicsHeatMapAuthRepository>()
