package app.di2

import gs.i0_2

/**
 * Subclassing fixes the type argument to DefaultsHolder, so it survives erasure.
 */
class ServiceTypeC : i0_2<app.util.holder.DefaultsHolder>()
