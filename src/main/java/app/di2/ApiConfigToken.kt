/*
 * Kodein type token carrying ContextHolder through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import app.model.ContextHolder

class ApiConfigToken() : TypeReference<ContextHolder>()
