/*
 * Kodein type token capturing DataSettingRepository, the same type argument as
 * DataSettingRepositoryType.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import org.kodein.di.TypeReference

class DataSettingRepositoryCacheType : TypeReference<DataSettingRepository>()
