package app.di2

import gs.i0_2
import okhttp3.OkHttpClient

/**
 * Type token for OkHttpClient, kept in the superclass signature at runtime.
 */
class OkHttpClientTypeRef : i0_2<OkHttpClient>()
