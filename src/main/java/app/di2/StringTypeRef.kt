/*
 * A Kodein type token for String, with its type argument kept at runtime.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTypeRef : TypeReference<String>()
