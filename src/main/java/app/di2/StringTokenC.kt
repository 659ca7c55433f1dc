/*
 * Captures String as a Kodein type key, sharing its type argument with StringTokenD.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenC: TypeReference<String>()
