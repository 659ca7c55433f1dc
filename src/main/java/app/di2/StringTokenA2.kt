package app.di2

import org.kodein.di.TypeReference

/**
 * A separate class from StringTokenB2, although both pass String to TypeReference.
 */
class StringTokenA2 : TypeReference<String>()
