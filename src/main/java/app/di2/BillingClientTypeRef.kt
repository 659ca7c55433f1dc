package app.di2

import app.billing.BillingClientType
import gs.i0_2

/**
 * Type token for BillingClientType, kept in the superclass signature at runtime.
 */
class BillingClientTypeRef : i0_2<BillingClientType>()
