/*
 * Kodein TypeReference subclass whose captured generic type argument is String.
 */
package app.di2

class StringKeyFour : org.kodein.di.TypeReference<String>()
