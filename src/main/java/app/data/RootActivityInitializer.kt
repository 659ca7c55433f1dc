/*
 * Declares a Kodein type token that captures ContextHolder as its generic type.
 */
package app.data

import app.model.ContextHolder
import org.kodein.di.TypeReference

class RootActivityInitializer : TypeReference<ContextHolder>()
