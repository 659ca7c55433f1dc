package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Its type argument is b0_2, which three other token classes here also declare.
 */
class RetrofitTypeToken : i0_2<b0_2>()
