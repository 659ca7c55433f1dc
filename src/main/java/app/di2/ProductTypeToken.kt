package app.di2

import org.kodein.di.TypeReference

/**
 * Only the lp.v_2 type argument matters; lookups read it through superType.
 */
class ProductTypeToken() : TypeReference<lp.v_2>()
