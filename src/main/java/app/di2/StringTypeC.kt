package app.di2

import org.kodein.di.TypeReference

/**
 * The type argument is String, the same as BaseUrlArgumentToken and StringTypeB. Only the class differs.
 */
class StringTypeC : TypeReference<String>()
