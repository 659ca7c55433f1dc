/*
 * Captures String as a Kodein type key, like StringTokenA3 and its siblings.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenB3: TypeReference<String>()
