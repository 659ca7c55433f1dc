/*
 * Captures String as a Kodein type key, like the other String tokens here.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenA3: TypeReference<String>()
