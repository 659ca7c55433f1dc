package app.di2

/**
 * The type argument is ns.b0_2, recorded in the generic superclass.
 */
class ServiceKey : gs.i0_2<ns.b0_2>()
