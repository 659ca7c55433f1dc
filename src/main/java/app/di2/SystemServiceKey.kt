package app.di2

/**
 * The type argument is lp.v_2, recorded in the generic superclass.
 */
class SystemServiceKey : gs.i0_2<lp.v_2>()
