package app.di2

import gs.i0_2
import ns.b0_2

/**
 * Captures b0_2, the type the API bindings cast the lookup result to.
 */
internal class ResponseTypeToken : i0_2<b0_2>() {
}
