/*
 * Kodein TypeReference subclass whose captured generic type argument is ContextHolder.
 */
package app.di2

import app.model.ContextHolder

class ContextHolderToken : org.kodein.di.TypeReference<ContextHolder>()
