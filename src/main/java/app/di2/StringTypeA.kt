package app.di2

import gs.i0_2

/**
 * The type argument is String, the same as StringTypeB and StringTypeC. Only the class differs.
 */
class StringTypeA : i0_2<String>()
