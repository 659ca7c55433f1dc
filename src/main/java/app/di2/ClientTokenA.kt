package app.di2

import gs.i0_2
import ns.b0_2

/**
 * ClientTokenB and ClientTokenC pass the same b0_2 argument, so only the class distinguishes them.
 */
class ClientTokenA : i0_2<b0_2>()
