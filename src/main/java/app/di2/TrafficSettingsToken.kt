/*
 * Captures TrafficSettings; MemberRepositoryProvider and UserSettingRepositoryProvider resolve
 * TrafficSettings through it.
 */
package app.di2

import app.model.TrafficSettings
import org.kodein.di.TypeReference

class TrafficSettingsToken: TypeReference<TrafficSettings>()
