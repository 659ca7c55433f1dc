package app.di2

import gs.i0_2

/**
 * String type argument, as in StringTypeToken and ConfigStringTypeToken.
 */
class AltStringTypeToken : i0_2<String>()
