package app.di2

import gs.i0_2

/**
 * A separate class from StringTokenA2, even though both pass String to i0_2.
 */
class StringTokenB2 : i0_2<String>()
