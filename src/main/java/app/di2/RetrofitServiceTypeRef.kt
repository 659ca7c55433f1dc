package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Subclassed with a concrete argument so b0_2 stays in the generic superclass signature at
 * runtime.
 */
class RetrofitServiceTypeRef : i0_2<b0_2>()
