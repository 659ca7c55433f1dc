package app.di2

import app.model.TrafficSettings
import org.kodein.di.TypeReference

/**
 * MemberRepositoryProvider resolves TrafficSettings through this token; ModelTokenM carries the
 * same type.
 */
class ModelTokenM2: TypeReference<TrafficSettings>()
