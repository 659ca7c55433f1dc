package app.di2

import gs.i0_2

/**
 * String type argument, also used by ConfigStringTypeToken and AltStringTypeToken.
 */
class StringTypeToken : i0_2<String>()
