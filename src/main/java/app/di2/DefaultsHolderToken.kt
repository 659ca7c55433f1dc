/*
 * Kodein type token whose captured generic argument is app.util.holder.DefaultsHolder.
 */
package app.di2

import org.kodein.di.TypeReference

class DefaultsHolderToken : TypeReference<app.util.holder.DefaultsHolder>()
