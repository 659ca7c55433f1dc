package app.di2

import gs.i0_2

/**
 * The type argument is String, the same as StringTypeA and StringTypeB. Only the class differs.
 */
class StringTypeC : i0_2<String>()
