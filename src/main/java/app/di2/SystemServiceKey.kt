package app.di2

/**
 * The type argument is lp.v_2, recorded in the generic superclass.
 */
class SystemServiceKey : org.kodein.di.TypeReference<lp.v_2>()
