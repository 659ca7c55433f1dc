package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Shares the b0_2 argument with ClientTokenA and ClientTokenC and differs only by class.
 */
class ClientTokenB : i0_2<b0_2>()
