package app.di2

import gs.i0_2

/**
 * String type argument, as in StringTypeToken and AltStringTypeToken.
 */
class ConfigStringTypeToken : i0_2<String>()
