package app.di2

import gs.i0_2
import ns.b0_2

/**
 * The fourth b0_2 token in this package; only the class differs.
 */
class FourthRetrofitTypeToken : i0_2<b0_2>()
