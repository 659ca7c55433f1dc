/*
 * Captures OkHttpClient as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientToken: TypeReference<OkHttpClient>()
