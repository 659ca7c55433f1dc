package app.di2

import org.kodein.di.TypeReference
import com.squareup.moshi.Moshi

/**
 * Subclass of TypeReference fixed to Moshi; it adds no members.
 */
class MoshiTypeToken : TypeReference<Moshi>()
