package app.di2

import gs.i0_2

/**
 * Subclassing records String in the generic superclass, which erasure would otherwise lose.
 */
internal class StringTypeToken2 : i0_2<String>() {
}
