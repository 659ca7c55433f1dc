/*
 * Captures String, the same type that StringTokenA captures.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenB : TypeReference<String>()
