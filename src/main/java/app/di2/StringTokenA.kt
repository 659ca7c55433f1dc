/*
 * Captures String, the same type that StringTokenB captures.
 */
package app.di2

import org.kodein.di.TypeReference

class StringTokenA : TypeReference<String>()
