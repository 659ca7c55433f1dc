package app.di2

import org.kodein.di.TypeReference
import json.adapters.v_2

/**
 * Subclass of TypeReference fixed to v_2; it adds no members.
 */
class MoshiTypeToken : TypeReference<v_2>()
