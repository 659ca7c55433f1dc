package app.di2

import gs.i0_2
import ns.b0_2

/**
 * The type argument is b0_2, the same as ServiceTypeA. Only the class differs.
 */
class ServiceTypeB : i0_2<b0_2>()
