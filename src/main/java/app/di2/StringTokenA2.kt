package app.di2

import gs.i0_2

/**
 * A separate class from StringTokenB2, although both pass String to i0_2.
 */
class StringTokenA2 : i0_2<String>()
