package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Third class with the b0_2 argument, alongside ClientTokenA and ClientTokenB.
 */
class ClientTokenC : i0_2<b0_2>()
