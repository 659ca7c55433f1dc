package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Another b0_2 token, matching RetrofitTypeToken and SecondRetrofitTypeToken.
 */
class ThirdRetrofitTypeToken : i0_2<b0_2>()
