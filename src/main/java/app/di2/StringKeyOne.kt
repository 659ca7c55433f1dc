package app.di2

/**
 * One of five String keys; they differ only by class, not by type argument.
 */
class StringKeyOne : gs.i0_2<String>()
