package app.di2

import app.util.holder.DefaultsHolder
import gs.i0_2

/**
 * Type token whose argument is DefaultsHolder, so lookups with it match DefaultsHolder.
 */
class PurchaseStateTypeRef : i0_2<DefaultsHolder>()
