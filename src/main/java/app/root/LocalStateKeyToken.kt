package app.root

import app.model.FlagStore
import gs.i0_2

/**
 * Anonymous subclass keeps FlagStore as its generic type argument.
 */
private val LocalStateKey = object : i0_2<FlagStore>() { }
