package app.di2

import gs.i0_2

/**
 * The type argument is String, the same as StringTypeA and StringTypeC. Only the class differs.
 */
class StringTypeB : i0_2<String>()
