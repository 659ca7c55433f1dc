package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

/**
 * Subclass of TypeReference fixed to OkHttpClient; it adds no members.
 */
class OkHttpClientTypeToken : TypeReference<OkHttpClient>()
