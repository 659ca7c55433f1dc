/*
 * Kodein type token capturing DataSettingRepository, the same type argument as
 * DataSettingRepositoryCacheType.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.DataSettingRepository
import org.kodein.di.TypeReference

class DataSettingRepositoryType : TypeReference<DataSettingRepository>()
