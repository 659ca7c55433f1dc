/*
 * TypeReference subclass fixed to String; it adds no members.
 */
package app.di2

import org.kodein.di.TypeReference

class AltStringTypeToken : TypeReference<String>()
