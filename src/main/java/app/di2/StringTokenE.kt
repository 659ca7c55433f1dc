/*
 * Captures String as a Kodein type key, sharing its type argument with StringTokenC.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenE: TypeReference<String>()
