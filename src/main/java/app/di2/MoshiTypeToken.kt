package app.di2

import gs.i0_2
import com.squareup.moshi.Moshi

/**
 * Subclass of i0_2 fixed to Moshi; it adds no members.
 */
class MoshiTypeToken : i0_2<Moshi>()
