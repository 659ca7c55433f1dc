package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Second token whose argument is b0_2, kept in the superclass signature at runtime.
 */
class ServiceFactoryTypeRef : i0_2<b0_2>()
