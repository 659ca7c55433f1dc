package app.di2

import gs.i0_2

/**
 * Type token for String, kept in the superclass signature at runtime.
 */
class StringTypeRef : i0_2<String>()
