/*
 * Kodein type token capturing String; ServiceRegistrationModule passes it as the Retrofit
 * multiton's argument type.
 */
package app.di2

import org.kodein.di.TypeReference

class BaseUrlArgumentToken : TypeReference<String>()
