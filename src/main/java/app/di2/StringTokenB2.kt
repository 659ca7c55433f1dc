package app.di2

import org.kodein.di.TypeReference

/**
 * A separate class from StringTokenA2, even though both pass String to TypeReference.
 */
class StringTokenB2 : TypeReference<String>()
