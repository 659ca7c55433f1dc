package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Same b0_2 type argument as RetrofitTypeToken; only the class differs.
 */
class SecondRetrofitTypeToken : i0_2<b0_2>()
