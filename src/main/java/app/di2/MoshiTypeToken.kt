package app.di2

import gs.i0_2
import json.adapters.v_2

/**
 * Subclass of i0_2 fixed to v_2; it adds no members.
 */
class MoshiTypeToken : i0_2<v_2>()
