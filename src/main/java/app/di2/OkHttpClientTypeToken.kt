package app.di2

import gs.i0_2
import okhttp3.OkHttpClient

/**
 * Subclass of i0_2 fixed to OkHttpClient; it adds no members.
 */
class OkHttpClientTypeToken : i0_2<OkHttpClient>()
