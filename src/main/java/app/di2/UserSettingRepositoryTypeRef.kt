package app.di2

import com.sysazo.local.trafficmap.infra.UserSettingRepository
import gs.i0_2

/**
 * Type token for UserSettingRepository, kept in the superclass signature at runtime.
 */
class UserSettingRepositoryTypeRef : i0_2<UserSettingRepository>()
