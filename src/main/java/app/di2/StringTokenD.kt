/*
 * Captures String as a Kodein type key, sharing its type argument with StringTokenE.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenD: TypeReference<String>()
