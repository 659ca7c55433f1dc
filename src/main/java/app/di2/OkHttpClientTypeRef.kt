/*
 * A Kodein type token for OkHttpClient, with its type argument kept at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import okhttp3.OkHttpClient

class OkHttpClientTypeRef : TypeReference<OkHttpClient>()
